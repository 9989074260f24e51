/*
 * Wraps one game message as a command byte plus either a reader over given bytes or a growable
 * writer. It also serves as a lazily created shared holder for the gauge table.
 */
package c.taldanex;

import c.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GameData
{

    public GameData(byte command, byte[] data)
    {
        input = null;
        this.command = command;
        bais = new ByteArrayInputStream(data);
        input = new DataInputStream(bais);
    }

    public GameData(byte command)
    {
        input = null;
        this.command = command;
        // Initial capacity is the 1024 set by initBufferSize, and the stream grows past it as
        // needed; after clearBufferSize this line throws until initBufferSize runs again.
        baos = new ByteArrayOutputStream(bufferSize[0]);
        dos = new DataOutputStream(baos);
    }

    public GameData()
    {
        input = null;
    }

    public final DataInputStream getInput()
    {
        return input;
    }

    public final byte[] toBytes()
    {
        return baos.toByteArray();
    }

    public final DataOutputStream getDataOut()
    {
        return dos;
    }

    public final int readInt()
    {
        try
        {
            return input.readInt();
        }
        catch(Throwable t)
        {
            // Any failure, such as EOFException when fewer than four bytes remain, is rethrown
            // unchanged but unchecked.
            throw sneakyThrow(t);
        }
    }

    public final void close()
    {
        try
        {
            // Either stream may be null depending on the constructor used, and an IOException from
            // closing is swallowed.
            if(input != null)
                input.close();
            if(dos == null)
                return;
            dos.close();
        }
        catch(IOException e) { }
    }

    private ByteArrayOutputStream baos;
    private DataOutputStream dos;
    public byte command;
    private DataInputStream input;
    private static int[] bufferSize ;
    private ByteArrayInputStream bais;
    // The shared table of gauge descriptions (read by Gauge).
    public GaugeInfo[] gaugeInfos = new GaugeInfo[8];
    private static GameData instance;
    public static GameData getInstance()
    {
        // The shared instance is built with no streams, so only its gaugeInfos carries data.
        if (instance == null)
            instance = new GameData();
        return instance;
    }

    static
    {
    	Static.regClass(118);
    	// This runs at class load so the writer constructor finds a size.
    	initBufferSize();
    }
	public static void initBufferSize() {
		bufferSize = new int[1];
        bufferSize[0] = 1024;
	}
	public static void clearBufferSize() {
		bufferSize = null;
	}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
