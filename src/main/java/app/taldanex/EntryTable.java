package app.taldanex;

// The Registry's table, keyed by short ids (see ItemMap).
public final class EntryTable extends ItemMap {
}
