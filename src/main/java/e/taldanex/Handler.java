/*
 * A receiver of named events with a detail string, which can also be reset.
 */
package e.taldanex;

public interface Handler {
    void accept(String event, String detail);

    void reset();
}
