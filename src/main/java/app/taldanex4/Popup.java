/*
 * A single static flag, false until some code sets it.
 */
package app.taldanex4;

public final class Popup {
    public static boolean visible;
}
