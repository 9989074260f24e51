/*
 * Holds a command byte with either a readable stream over received bytes or a writable stream into
 * a growing byte array, so one message can be parsed or built. The constructor chosen fixes the
 * mode: getInput and readInt need the byte-array constructor, while getOutput and toBytes need the
 * command-only one.
 */
package e.taldanex;

import e.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class DataBuffer implements QueueItem {
    private ByteArrayOutputStream outBuffer = null;
    private java.io.DataInputStream input = null;
    private java.io.DataOutputStream output = null;
    private java.io.ByteArrayInputStream byteIn = null;
    public byte command;

    static {
        Static.regClass(118);
        cinitclone();
    }

    public DataBuffer(byte command, byte[] data) {
        this.command = command;
        byteIn = new ByteArrayInputStream(data);
        input = new java.io.DataInputStream(byteIn);
    }

    private static int[] bufferSize;

    public DataBuffer(byte command) {
        this.command = command;
        // The capacity is only a starting size, and the array grows past 1024 bytes as needed;
        // once clears has run this throws NullPointerException.
        outBuffer = new ByteArrayOutputStream(bufferSize[0]);
        output = new java.io.DataOutputStream(outBuffer);
    }

    public DataBuffer() {
        input = null;
    }

    // Sets the initial capacity used for output buffers.
    public static void cinitclone() {
        (bufferSize = new int[1])[0] = 1024;
    }

    public final java.io.DataInputStream getInput() {
        return input;
    }

    public final byte[] toBytes() {
        return outBuffer.toByteArray();
    }

    public final java.io.DataOutputStream getOutput() {
        return output;
    }

    public final int readInt() {
        try {
            return input.readInt();
        } catch (Throwable e) {
            // An EOFException, raised when fewer than four bytes remain, reaches the caller
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    public final void close() {
        // Close errors are dropped, so releasing never throws.
        try {
            if (input != null) input.close();
            if (output != null) output.close();
        } catch (IOException ignored) {
        }
    }

    public static void clears() {
        bufferSize = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
