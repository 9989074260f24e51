/*
 * Mutable box for one short, set at construction and reassignable afterward.
 */
package d.taldanex;

public final class ShortHolder {
    public short value;

    public ShortHolder(short value) {
        this.value = value;
    }
}
