/*
 * Two-method callback contract: a no-argument reset and an apply taking a string key and value.
 */
package c.taldanex;

public interface Handler {
    void reset();

    void apply(String key, String value);
}
