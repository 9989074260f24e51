package feature;

// The display mode of the dialog (not lib.Display).
public final class Display {
    public static int mode;

    private Display() {
    }
}
