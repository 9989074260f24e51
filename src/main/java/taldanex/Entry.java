package taldanex;

// An entry that Registry keeps under its label.
public class Entry {
    public short label;
}
