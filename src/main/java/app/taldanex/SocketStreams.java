/*
 * Opens one socket through GameMidlet.socketFactory when constructed, then hands out its data
 * streams and closes it. Each IOException is printed, not thrown, so callers get null streams
 * instead.
 */
package app.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;


public final class SocketStreams 
{

SocketConnection connection;

public SocketStreams(String host, int port) 
{
// If opening fails, connection stays null; the later methods check for this and return null or do
// nothing.
try { connection = GameMidlet.socketFactory.openSocket(host, port); }
catch (IOException e) { e.printStackTrace(); }
}

public final DataOutputStream openOutput() 
{
try { return connection == null ? null : connection.openDataOutputStream(); }
catch (IOException e) { e.printStackTrace(); }
	
	return null;
}

public final DataInputStream openInput() 
{
try { return connection == null ? null : connection.openDataInputStream(); }
catch (IOException e) { e.printStackTrace(); }
	
	return null;
}

public final void closeConnection() 
{
try { if (connection != null) connection.close(); }
catch (IOException e) { e.printStackTrace(); }
}

}
