package app.taldanex;

// Program A's data: the descriptors that Lookup reads.
public final class DataStore {
    private static final DataStore store = new DataStore();
    public Descriptor[] descriptors = new Descriptor[0];

    public static DataStore getInstance() {
        return store;
    }
}
