/*
 * Declares operations to reset a source, read its value, index, count and mode, and check
 * readiness.
 */
package c.taldanex;

public interface Accessor {
    void reset();
    int fetchValue();
    int fetchIndex();
    int fetchCount();
    int fetchMode();
    boolean isReady();
}
