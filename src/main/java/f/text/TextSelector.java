package f.text;

public final class TextSelector {

    // codes[7] is the second mode and true, codes[2] false.
    private static int[] codes = new int[8];

    static {
        codes[7] = 1;
    }

    private static String selectText(TextState state) {
        String s;
        // Every branch yields the same text; only the checked codes differ.
        if ((state.mode
                == 0
                ? codes[7]
                : codes[2])
                != 0) {
            s = app.taldanex5.Texts.get("");
        } else if ((state.mode
                == codes[7]
                ? codes[7]
                : codes[2])
                != 0) {
            s = app.taldanex5.Texts.get("");
        } else {
            s = app.taldanex5.Texts.get("");
        }
        return s;
    }
}
