package e.taldanex;

public interface Callback {
    void accept(String event, String detail);

    void reset();
}
