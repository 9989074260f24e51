package c.taldanex;

public final class ConfigList {
    public Config[] items;
    /**
     * Nothing here ties count to items.length.
     */
    public int count;
}
