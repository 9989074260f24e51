/*
 * Opens a socket connection from a URL and hands out data streams on it. I/O errors print a stack
 * trace instead of being thrown.
 */
package d.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class SocketWrapper
{
	SocketConnection connection;
	
	public SocketWrapper(String url, int timeout)
	{
		try
		{
			// Only the sign of timeout matters: any positive value turns on timeout exceptions. If
			// opening fails, connection stays null and later calls dereference null.
			connection = (SocketConnection) Connector.open(url, Connector.READ_WRITE, timeout > 0);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public final DataOutputStream openOutputStream()
	{
		try
		{
			return connection.openDataOutputStream();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Callers get null when the stream cannot be opened.
			return null;
		}
	}
	
	public final DataInputStream openInputStream()
	{
		try
		{
			return connection.openDataInputStream();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public final void close()
	{
		try
		{
			connection.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
