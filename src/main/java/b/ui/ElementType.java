package b.ui;

// Which soft key a box stands for.
public final class ElementType {
    public static final ElementType PRIMARY = new ElementType();
    public static final ElementType SECONDARY = new ElementType();
}
