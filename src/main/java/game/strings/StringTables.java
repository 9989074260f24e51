package game.strings;

import game.taldanex.GameState;

public final class StringTables {
    // The constants: [0] cells and rows of the new grid, [1] pages before a reset, [2] its
    // page, [3] its cell.
    private static int[] constants = {1, 10, 0, 0};

    // Once the counter passes the grid's limit, the shared grid is replaced by a
    // new one holding a single blank cell; the display is then updated and redrawn.
    public static void refreshTables() {

        if (GameState.counter > constants[1] * TextGrid.capacity) {

            String[][][] table = (GameState.textGrid = new TextGrid()).texts;

            String[][] rows = new String[constants[0]][];

            String[] cells = new String[constants[0]];

            // Only this cell gets a value; the rest of the row stays null.
            cells[constants[3]] = "";

            rows[constants[3]] = cells;
            table[constants[2]] = rows;

            GameState.textGrid.prepare();
            GameState.textGrid.redraw();

        }

        // The display is updated and redrawn on every call, whether or not the grid was replaced.
        GameState.display.update();
        GameState.display.redraw();

    }

}
