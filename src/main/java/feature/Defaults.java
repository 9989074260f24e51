/*
 * Holds one shared display mode; the private constructor prevents instances.
 */
package feature;

public final class Defaults {
    public static int displayMode;

    private Defaults() {
    }
}
