/*
 * The soft key, the owning Expression and the id are fixed at construction; the position can be
 * moved later.
 */
package b.ui;

// A soft-key box of an Expression layout.
public final class BinaryOp {
    public final ElementType type;
    public final Expression owner;
    public final int id;
    public int x;
    public int y;

    public BinaryOp(ElementType type, Expression owner, int id, int x, int y) {
        this.type = type;
        this.owner = owner;
        this.id = id;
        this.x = x;
        this.y = y;
    }
}
