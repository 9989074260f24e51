/*
 * Mutable integer coordinates, either 2D or 3D.
 */
package b.taldanex;

public final class Position {
    public int x, y, z;

    /**
     * z is left at its default of 0.
     */
    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Position(int x, int y,int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

}
