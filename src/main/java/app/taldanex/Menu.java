/*
 * Public mutable fields hold an int state, x and y position, width, a title and a two-dimensional
 * string table.
 */
package app.taldanex;

public final class Menu {

    public int state;

    public int posX;

    public int posY;

    public int width;

    public String title;

    public String[][] options;

}
