package d.data;

// The values of the form d.screen.RecordScreen.
public final class GameData {
	public static byte firstOption;
	public static byte secondOption;
	public static byte thirdOption;
}
