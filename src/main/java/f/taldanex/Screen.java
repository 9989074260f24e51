package f.taldanex;

// The view the rows are drawn in.
public final class Screen {
	public static final Screen view = new Screen();

	public int width;
}
