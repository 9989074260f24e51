/*
 * Pairs an int id with a signed byte flag ranging from -128 to 127.
 */
package app.taldanex;

public final class Record {
    public int  id;
    public byte flag;
}
