/*
 * Wraps a one-byte tag with either a read side over a supplied byte array or a write side into a
 * growable in-memory buffer, depending on which constructor runs. Writers fill getOut and collect
 * bytes with toByteArray; readers use getIn or readInt.
 */
package app.taldanex;

import app.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {

    /**
     * Slot 0 is the starting write capacity; after clears, the tag-only constructor throws until
     * initBufferSize runs again.
     */
    private static int[] bufferSize;

    public byte tag;

    private DataInputStream in = null;

    private DataOutputStream out = null;

    private ByteArrayOutputStream outBuffer = null;

    private ByteArrayInputStream inBuffer = null;

    static {
        Static.regClass(118);
        initBufferSize();
    }

    /**
     * Read-only packet: getOut returns null and toByteArray throws here.
     */
    public Packet(byte tag, byte[] data) {
        this.tag = tag;
        this.inBuffer = new ByteArrayInputStream(data);
        this.in = new DataInputStream(this.inBuffer);
    }

    /**
     * Starts at 1024 bytes; the buffer grows past that as data is written.
     */
    public Packet(byte tag) {
        this.tag = tag;
        this.outBuffer = new ByteArrayOutputStream(bufferSize[0]);
        this.out = new DataOutputStream(this.outBuffer);
    }

    public Packet() {
    }


    public static void initBufferSize() {
        bufferSize = new int[1];
        bufferSize[0] = 1024;
    }

    public final DataInputStream getIn() {
        return this.in;
    }

    public final byte[] toByteArray() {
        return this.outBuffer.toByteArray();
    }

    public final DataOutputStream getOut() {
        return this.out;
    }

    public final int readInt() {
        try {
            // Reads four bytes big-endian; an end-of-data or I/O exception escapes unwrapped
            // despite no throws clause.
            return this.in.readInt();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public static void clears() {
        bufferSize = null;
    }

    /**
     * Closes whichever streams exist; IOExceptions are swallowed so close never reports them.
     */
    public final void close() {
        try {
            if (in != null) {
                in.close();
            }
            if (out == null) return;
            out.close();
        } catch (IOException e) {
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
