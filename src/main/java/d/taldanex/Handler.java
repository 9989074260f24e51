/*
 * Contract for receiving key and value string pairs, with a reset operation.
 */
package d.taldanex;

public interface Handler {

    void process(String key, String value);

    void reset();
}
