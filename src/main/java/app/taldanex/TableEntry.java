package app.taldanex;

// An entry of an IndexTable.
public final class TableEntry {
}
