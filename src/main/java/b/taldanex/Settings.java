/*
 * Holds three public integer values with no logic of their own.
 */
package b.taldanex;

public final class Settings {
    public int first;
    public int second;
    public int third;
}
