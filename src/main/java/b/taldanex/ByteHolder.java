/*
 * Mutable int box initialized from a byte.
 */
package b.taldanex;

public final class ByteHolder {
    
    public int value;

    public ByteHolder(byte v) {
        // The byte is sign-extended, so the value starts in -128..127.
        this.value = v;
    }
    
}
