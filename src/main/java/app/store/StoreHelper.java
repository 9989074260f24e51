package app.store;

// Loads the label of a store entry; the labels are hidden strings.
public final class StoreHelper {
    private String label = "";

    public void load(int index) {
        label = app.taldanex.Strings.get("");
    }

    public String label() {
        return label;
    }
}
