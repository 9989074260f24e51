package app.taldanex;

// What Registry holds, under its id.
public class RegistryEntry {
    public short id;
}
