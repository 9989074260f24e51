package app.taldanex3;

// Set while a transfer is under way.
public final class Transfer {
	public static boolean busy;
}
