/*
 * While ready, each update clears the status unless the board sits on one of two table cells, then
 * consumes an active status: the cursor gets its value, its text is blanked and the view counter
 * returns to the default.
 */
package game.core;

import game.taldanex.Listener;

public final class GameController implements Listener {
    // The 22-slot option table (the values of game/SettingsDefaults): [1] keeps the status
    // active, [12] and [18] are the cells that keep it.
    private static int[] table = {1, 0, 500, 2, 8000, 8001, 70, 28, 26, 18, 320, 68, 5, 20, 30, 32, 250, 80, 3, -1,
            17, 12};
    public boolean ready;
    public Gauge board = new Gauge();
    public Status status = new Status();
    public Cursor cursor = new Cursor();
    public Object source;
    public Gauge view = new Gauge();
    public Gauge defaults = new Gauge();
    public final void update() {
        if (this.ready) {
            // table[0xC] is 5 and table[0x12] is 3, so a board cell of, say, 4 resets the status
            // here.
            if (!(this.board.cell == table[0xC]) && !(this.board.cell == table[0x12])) {
                this.status.reset();
            }
            if (this.status.active) {
                // table[1] is 0, so this switches active off before the cursor refresh.
                this.status.active = table[1] != 0;

                this.cursor.refresh(this.status.getValue(), this.source);
                this.status.setText("");
                this.view.counter = this.defaults.resetValue;
            }
        }
    }
}
