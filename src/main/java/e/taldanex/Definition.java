package e.taldanex;

// A definition that DefinitionRegistry keeps under its row.
public final class Definition {
    public short row;
}
