package e.taldanex;

public final class Labels {
    // The label of the text box's save command.
    public static String save = Strings.get("");
}
