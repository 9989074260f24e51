/*
 * Mutable record with public fields pairing one flag byte with an integer id; it has no methods.
 */
package app.taldanex;

public final class Header {

    public byte flag;

    public int id;

}
