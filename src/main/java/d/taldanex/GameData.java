/*
 * Pairs a command byte with either a growable byte buffer written through a DataOutputStream, or a
 * DataInputStream reading a supplied byte array. The static initializer registers the class under
 * 'v' and sets the buffer's starting capacity to 1024 bytes. clears() drops that setting, so
 * cinitclone() must run again before the writing constructor is used.
 */
package d.taldanex;

import d.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GameData {
	
	/* Output side */
	private ByteArrayOutputStream outBuf = null;
	private DataOutputStream dataOut = null;
	
	/* Input side */
	private DataInputStream dataIn;
	@SuppressWarnings("unused")
	private ByteArrayInputStream byteIn = null;
	
	public byte command;
	private static int bufferSize[];
	// The effects drawn in this frame, and the effect animations by type (their art is missing).
	public static int drawCount;
	public static Target[] targets = new Target[0];
	
	static{
		Static.regClass('v');
		cinitclone();
	}
	
	
	/**
	 * Writing side only: dataIn stays null, so readInt() cannot be used on this instance.
	 */
	public GameData(byte command){
		dataIn = null;
		this.command = command;
		
		outBuf = new ByteArrayOutputStream(bufferSize[0]);
		dataOut = new DataOutputStream(outBuf);
	}
	
	/**
	 * Reading side only: outBuf stays null, so toByteArray() needs an instance made by the writing
	 * constructor.
	 */
	public GameData(byte command, byte[] data){
		dataIn = null;
		this.command = command;
		byteIn = new ByteArrayInputStream(data);
		dataIn = new DataInputStream(byteIn);
	}
	
	public GameData(){
		dataIn = null;
	}
	
	public static void cinitclone(){
		bufferSize = new int[1];
		bufferSize[0] = 1024;
	}
	
	public final DataInputStream getDataIn(){
		return dataIn;
	}
	
	public final byte[] toByteArray(){
		return outBuf.toByteArray();
	}
	
	public final DataOutputStream getDataOut(){
		return dataOut;
	}
	
	/**
	 * Any failure, such as reading past the end of the array, is rethrown unchecked with its
	 * original exception type.
	 */
	public final int readInt(){
		try{
			return dataIn.readInt();
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Either side may be null, and closing errors are ignored.
	 */
	public final void close(){
		try{
			if(dataIn != null) dataIn.close();
			if(dataOut == null) return;
			dataOut.close();
		}catch(IOException ioe){}
	}
	
	public static void clears(){
		bufferSize = null;
	}
	
	/* Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
