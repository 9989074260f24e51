package d.config;

// The values of the record form d.record.RecordScreen.
public final class Texts {
	public static String name;
	public static String title;
	public static long limit;
}
