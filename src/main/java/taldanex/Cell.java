/*
 * Animated cells kept in the shared cells list: spawn picks a grid by type and adds the cell,
 * tick() advances its frame and loops through the grid's frames until weight runs out, and
 * tick(Node) draws the current frame offset by the cell's position. The static table must be
 * filled before any Cell is built, because the weight initializer reads it.
 */
package taldanex;

import unnamed.Static;

public final class Cell extends Pool {
    public static void clears() {
        table = null;
    }

    public final void tick(Node nd) {
        // When Node.count equals 1, Data.ticks grows by one on each call, and drawing happens only
        // while Data.ticks stays below 8.
        if(Node.count == table[1]) {
            Data.ticks += table[1];
        }
        if(Data.ticks < table[3]) {
            int px = x + grid.cells[age].x;
            int py = y + grid.cells[age].y;
            Painter.draw(nd, grid.cells[age].tile, px, py, table[0], table[4]);
        }
    }

    static {
        Static.regClass(70);
        // Runs before any instance exists, so the weight initializer finds table filled; clears()
        // later sets it back to null.
        cinitclone();
    }

    public static void cinitclone() {
        table = new int[5];
        table[0] = 0;
        table[1] = 1;
        table[2] = 2;
        table[3] = 8;
        table[4] = 3;
    }

    public static void spawn(int type, int x, int y) {
        Cell p = new Cell();
        // Type counts from one, so type 1 selects Data.grids[0].
        p.grid = Data.grids[type - table[1]];
        p.x = x;
        p.y = y;
        // A weight of 2 plays the frames through twice: the first pass drops it to 1 and rewinds,
        // and the second drops it to 0 and removes the cell.
        p.weight = (short) table[2];
        cells.addElement(p);
    }

    // Steps through the grid's frames; after the last pass the cell is removed.
    public final void tick() {
        age += table[1];
        if(age >= grid.cells.length) {
            weight -= table[1];
            if(weight <= 0) {
                cells.removeElement(this);
                return;
            }
            // Rewind to the first frame for the next pass.
            age = table[0];
        }
    }

    private static int table[];

    private int age;
    private short weight = (short) table[0];
    private Grid grid;
    private int x;
    private int y;
}
