package c.taldanex;

// The label of the command that confirms a text box.
public final class Labels {
    public static String confirm = StringDecoder.decode("");
}
