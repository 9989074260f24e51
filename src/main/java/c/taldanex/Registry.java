package c.taldanex;

public final class Registry {
    public Config[] items;
    /**
     * Nothing here ties count to items.length.
     */
    public int count;
}
