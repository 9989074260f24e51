/*
 * Declares one no-argument refresh method that implementing classes supply.
 */
package taldanex;

public interface Refreshable {
    void refresh();
}
