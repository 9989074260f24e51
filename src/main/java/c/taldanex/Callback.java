/*
 * Declares a handler that receives an integer key paired with an arbitrary value.
 */
package c.taldanex;

public interface Callback {
    void handle(int key, Object value);
}
