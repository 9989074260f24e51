package automation;

import java.io.IOException;

import taldanex.MessageStream;
import taldanex.Session;

public final class ItemUse {
    private ItemUse() {
    }

    // Asks the server to use the item in this slot, through the session logged in (none: nothing is sent).
    public static void use(int slot) {
        Session session = Session.current;
        if (session != null && session.ready) {
            MessageStream message = new MessageStream(Session.USE);
            try {
                message.getDataOutput().writeByte(slot);
            } catch (IOException e) {
            }
            session.send(message);
        }
    }
}
