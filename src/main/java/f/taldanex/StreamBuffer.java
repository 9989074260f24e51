/*
 * Wraps an in-memory byte buffer tagged with a one-byte type, either for reading typed values from
 * a given array or for writing them into a growing one. The static block registers the class and
 * sets the shared starting capacity that the write constructor reads, so calling clears()
 * beforehand makes that constructor throw NullPointerException.
 */
package f.taldanex;

import f.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Read mode comes from the (type, data) constructor and write mode from the (type) one; each
 * leaves the other side's streams null.
 */
public final class StreamBuffer {

    private DataInputStream input = null;
    public byte type;
    private ByteArrayInputStream byteInput = null; //输入流
    private ByteArrayOutputStream output = null; //输出流
    private DataOutputStream dataOutput = null;

    static {
        Static.regClass(118);
        cinitclone();
    }

    public StreamBuffer(byte type, byte[] data) {
        this.type = type;
        this.byteInput = new ByteArrayInputStream(data);
        this.input = new DataInputStream(byteInput);

    }

    /**
     * Leaves every stream null, so readInt or toByteArray on such an instance throws
     * NullPointerException.
     */
    public StreamBuffer() {
    }

    public final DataInputStream getInput() {
        return input;
    }

    public final byte[] toByteArray() {
        // Only works in write mode; returns the bytes written so far through dataOutput.
        return output.toByteArray();
    }

    public final int readInt() {
        try {
            return this.input.readInt();
        } catch (Throwable e) {
            // Checked exceptions such as EOFException, raised when fewer than four bytes remain,
            // propagate unchecked.
            throw sneakyThrow(e);
        }
    }
    
    private static int[] initialCapacity;
    
    public static void cinitclone() {
        // Holds 1024 as the starting buffer size in bytes for write mode.
        initialCapacity = new int[1];
        initialCapacity[0] = 1024;
    }
    
    public static void clears() {
        initialCapacity = null;
    }

    public StreamBuffer(byte type) {
        this.type = type;
        output = new ByteArrayOutputStream(initialCapacity[0]);
        dataOutput = new DataOutputStream(output);
    }

    public final DataOutputStream getDataOutput() {
        return dataOutput;
    }

    public final void close() {
        try {
            if (input != null) {
                input.close();
            }

            if (dataOutput != null) {
                dataOutput.close();
            }
        } catch (IOException e) {
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable escapes unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

}
