package taldanex;

// A notice text.
public final class Notice {
    public final String text;

    public Notice(String text) {
        this.text = text;
    }
}
