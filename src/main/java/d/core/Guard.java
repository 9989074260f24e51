package d.core;

// Set while automatic actions must wait.
public final class Guard {
	public static boolean blocked;
}
