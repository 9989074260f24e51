package c.ui;

// A row of the ranked list that TextFormatter draws; owner() is the group holding it.
public final class Entry {
    public String key;
    public boolean hidden;
    public boolean skipped;
    public int level;
    public int kind;
    public int amount;
    public Entry selected;
    public Entry owner;

    public Entry owner() {
        return owner;
    }
}
