/*
 * Callback contract that implementers fulfil with a no-argument reset and a handler for string
 * key-value pairs.
 */
package f.taldanex;

public interface Listener
{
    public void reset();

    public void handle(String key, String value);
}
