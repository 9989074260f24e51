package feature;

public final class LayoutRefresher
        implements taldanex.Refreshable {
    // The dialog whose text is committed to its lines, under a title, while ready (slot 0 of its values
    // is the switch, as in client.Reporter).
    public boolean ready = limits[0] != 0;
    public Board board = new Board();
    private static int[] limits = game.SettingsDefaults.defaults;
    public taldanex.Menu view = taldanex.Menu.screen;
    public taldanex.Menu layout = taldanex.Menu.screen;
    public String title = "";

    public final void refresh() {
        if (ready) {
            // Statuses limits[12] and limits[18] leave the view uncleared.
            if (board.status != limits[12]
                    && board.status != limits[18]) {
                view.clear();
            }
            if (view.active) {
                view.active = limits[1]
                        != 0;
                layout.addLine(view.getText(),
                        title);
                view.setText("");
                Display.mode = Defaults.displayMode;
            }
        }
    }
}
