/*
 * Declares accessors for state, level, code and kind, an on flag, and reset.
 */
package e.taldanex;

public interface Provider {
    int getState();
    int getLevel();
    void reset();
    boolean isOn();
    int getCode();
    int getKind();
}
