package app.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;


public final class SocketStreams 
{

SocketConnection correntConnection;

/**
 * Open failures are printed, not thrown, so construction always succeeds.
 */
public SocketStreams(String indexSequence, int gamePin) 
{
try { correntConnection = GameMidlet.socketFactory.openSocket(indexSequence, gamePin); }
catch (IOException e) { e.printStackTrace(); }
}

/**
 * Returns null when the stream cannot be opened; callers must check.
 */
public final DataOutputStream openOutput() 
{
try { return correntConnection == null ? null : correntConnection.openDataOutputStream(); }
catch (IOException e) { e.printStackTrace(); }
	
	return null;
}

public final DataInputStream openInput() 
{
try { return correntConnection == null ? null : correntConnection.openDataInputStream(); }
catch (IOException e) { e.printStackTrace(); }
	
	return null;
}

/**
 * Close failures are only printed.
 */
public final void closeConnection() 
{
try { if (correntConnection != null) correntConnection.close(); }
catch (IOException e) { e.printStackTrace(); }
}

}
