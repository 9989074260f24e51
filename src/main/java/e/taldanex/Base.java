package e.taldanex;

// Superclass of InputBinder; it declares nothing.
public class Base {
}
