package app.taldanex;

// The store service of program A.
public interface Service {
    void init(int index);

    void bind(int index, Item item, String text);
}
