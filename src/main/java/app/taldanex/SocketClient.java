package app.taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

// bọc một SocketConnection với các thao tác mở luồng và đóng kết nối
public final class SocketClient {

    SocketConnection connection; // kết nối TCP, dùng SocketConnection

    // mở kết nối qua bộ tạo socket dùng chung của ứng dụng
    public SocketClient(String /* Server */ host, int /* Port */ port) {
        // On IOException the error is only printed and connection stays null, so later calls on
        // this object need a successful open.
        try {
            connection = GameMidlet.socketFactory.openSocket(host, port);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // mở OutputStream
    public final DataOutputStream openOutputStream() {
        // Returns null rather than throwing when the stream cannot be opened; callers must check.
        try {
            return connection.openDataOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    } // openOutputStream()

    // mở InputStream
    public final DataInputStream openInputStream() {
        // Returns null rather than throwing on failure; callers must check.
        try {
            return connection.openDataInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    } // end openInputStream

    // đóng kết nối
    public final void close() {
        // Close failures are printed and swallowed.
        try {
            connection.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    } // đóng kết nối

} // end class SocketClient
