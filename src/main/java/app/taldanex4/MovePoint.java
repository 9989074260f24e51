/*
 * A MoveTarget under another type name; the constructor passes x and y up unchanged.
 */
package app.taldanex4;

public final class MovePoint extends MoveTarget {
    public MovePoint(int x, int y) {
        super(x, y);
    }
}
