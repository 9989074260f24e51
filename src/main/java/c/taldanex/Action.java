package c.taldanex;

// What a soft key does.
public interface Action {
    void perform();
}
