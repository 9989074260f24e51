package c.taldanex;

// The three texts of StringTable.getString.
public final class Strings {
    public static String first = StringDecoder.decode("");
    public static String second = StringDecoder.decode("");
    public static String third = StringDecoder.decode("");
}
