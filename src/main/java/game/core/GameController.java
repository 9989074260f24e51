package game.core;

import game.taldanex.Listener;

public final class GameController implements Listener {
    public final void update() {
        if (this.ready) {
            // Status resets unless the board cell matches either of these table entries.
            if (!(this.board.cell == table[0xC]) && !(this.board.cell == table[0x12])) {
                this.status.reset();
            }
            if (this.status.active) {
                // Status stays active only while table[1] is nonzero.
                this.status.active = table[1] != 0;

                this.cursor.refresh(this.status.getValue(), this.source);
                this.status.setText("");
                this.view.counter = this.defaults.resetValue;
            }
        }
    }
}
