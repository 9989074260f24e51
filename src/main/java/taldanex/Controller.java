package taldanex;

// Binds a node to a text and updates it (core.LazyHolder is the one).
public interface Controller {
    void update(int index);

    void bind(int index, Node node, String label);
}
