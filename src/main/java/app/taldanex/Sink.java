/*
 * Single-method callback for receiving Entry values, implementable by a lambda.
 */
package app.taldanex;

public interface Sink {

    void accept(Entry item);
}
