/*
 * Wraps a one-byte command with either a reader over given bytes or a growable output buffer,
 * chosen by constructor. Reading goes through readInt, which rethrows IOException unchecked;
 * writing goes through getDataOutput, then getBytes. The writing constructor needs bufferSizes,
 * which cinitclone sets and clears nulls.
 */
package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Static;

public final class MessageStream{
    static{
        Static.regClass(118);
    }
    /**
     * Reading mode leaves the output fields null, so getBytes needs the writing constructor.
     */
    public MessageStream(byte command, byte[] bytes){
        this.command = command;
        this.bytesIn = new ByteArrayInputStream(bytes);
        this.input = new DataInputStream(bytesIn);
    }
    public MessageStream(byte command){
        this.command = command;
        // The buffer starts at bufferSizes[0], 1024 bytes, and grows as written.
        this.bytesOut = new ByteArrayOutputStream(bufferSizes[0]);
        this.dataOut = new DataOutputStream(bytesOut);
    }

    public MessageStream(){
        this.input = null;
    }

    public final DataInputStream getInput() {
        return input;
    }

    public final byte[] getBytes(){
        return bytesOut.toByteArray();
    }

    public final DataOutputStream getDataOutput(){
        return dataOut;
    }

    public final int readInt(){
        try{
            // An EOFException at end of data escapes unchecked through rethrow.
            return this.input.readInt();
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }

    /**
     * Either stream may be null depending on constructor.
     */
    public final void closeStreams(){
        try{
            if(this.input != null){
                this.input.close();
            }

            if(this.dataOut == null){
                return;
            }

            this.dataOut.close();
        }catch(IOException ioe){
            // closing errors are ignored
        }
    }

    public byte command;

    private DataInputStream input = null;

    private ByteArrayOutputStream bytesOut = null;

    private DataOutputStream dataOut = null;

    private ByteArrayInputStream bytesIn = null;

    // initial capacity of the output buffer
    private static int[] bufferSizes;

    static{
        cinitclone();
    }

    public static void cinitclone(){
        bufferSizes = new int[1];
        bufferSizes[0] = 1024;
    }

    public static void clears(){
        bufferSizes = null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable escapes undeclared; the return type lets callers
        // write throw.
        throw (T) thrown;
    }
}
