package d.taldanex;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

// Opens socket connections through the MIDP Connector; a timeout above 0 asks for timeout exceptions.
public final class Connector {
	public static Connector connector2 = new Connector();

	public final SocketConnection open(String url, int timeout) throws IOException {
		return (SocketConnection) javax.microedition.io.Connector.open(url,
				javax.microedition.io.Connector.READ_WRITE, timeout > 0);
	}
}
