package c;

// The screen layout: its panel hides or shows the soft-key row (read by Positioner).
public final class Container {
    public static Layout layout = new Layout();

    public static final class Layout {
        private final Panel panel = new Panel();

        public Panel getPanel() {
            return panel;
        }
    }

    public static final class Panel {
        public boolean visible;
    }
}
