package app.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;


/**
 * Class to store information of a connection.
 */
public final class Connection {

    /** Connection attached. */
    SocketConnection connection;

    /**
     * Constructs a connection.
     * @param url         the url to connect.
     * @param port        the port, when url names only the host.
     */
    public Connection(final String url, final int port) {
        // If opening fails, the exception is only printed and connection stays null, so the later
        // stream calls return null and close does nothing.
        try {
            connection = GameMidlet.socketFactory.openSocket(url, port);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an output stream.
     * @return the output stream, or null on failure.
     */
    public final DataOutputStream openOutputStream() {
        // Stays null when opening the stream fails, so callers must check the result.
        DataOutputStream output = null;
        try {
            output = connection == null ? null : connection.openDataOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Opens a input stream.
     * @return a input stream, or null on failure.
     */
    public final DataInputStream openInputStream() {
        // Null is returned when opening fails.
        DataInputStream in = null;
        try {
            in = connection == null ? null : connection.openDataInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Closes the connection.
     */
    public final void closeConnection() {
        // An IOException on close is printed rather than rethrown.
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
