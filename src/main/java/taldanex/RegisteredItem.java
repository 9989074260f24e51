package taldanex;

// An item that ClassRegistry keeps under its key.
public class RegisteredItem {
    public short key;
}
