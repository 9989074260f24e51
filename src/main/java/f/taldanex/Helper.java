package f.taldanex;

public final class Helper {
	// Lifts the clip of the cell again.
	public static void update(Cell cell) {
		cell.g.setClip(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
}
