package e.taldanex;

// The three names Tables.getString hands out.
public final class StringPool {
    public static String firstName = Strings.get("");
    public static String secondName = Strings.get("");
    public static String thirdName = Strings.get("");
}
