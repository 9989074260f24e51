/*
 * Pairs a Config array with a size field; nothing here ties size to the array length.
 */
package e.taldanex;

public final class Registry {
    public Config[] configs;
    public int size;
}
