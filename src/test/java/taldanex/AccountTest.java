package taldanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.MidletHarness;
import stubs.GameServer;

// The account list: add, delete, and select, which logs in to the server stand-in.
public class AccountTest {
    private static GameServer server;
    private static List accounts;

    @BeforeClass
    public static void start() throws Exception {
        server = new GameServer(0).start();
        MidletHarness.choose(MidletHarness.start("taldanex.GameMidlet", server.getPort()), "account.RecordScreen");
        // Waits until the main menu is no longer shown, then takes the screen that replaced it as
        // the account list.
        while (MidletHarness.current() == Screens.mainMenu) {
            Thread.sleep(20);
        }
        accounts = (List) MidletHarness.current();
    }

    private static void add(String user, String password, String id) throws Exception {
        // Command 0 of the list opens the add form; command 0 of that form submits it.
        MidletHarness.fire(accounts, MidletHarness.command(accounts, 0));
        Form form = (Form) MidletHarness.await(Form.class);
        ((TextField) form.get(0)).setString(user);
        ((TextField) form.get(1)).setString(password);
        ((TextField) form.get(2)).setString(id);
        MidletHarness.fire(form, MidletHarness.command(form, 0));
    }

    @Test
    public void addsDeletesAndLogsIn() throws Exception {
        add("ann", "secret", "3");
        // An empty user name is refused, so the list keeps its single account.
        add("", "secret", "4");
        assertEquals(1, accounts.size());
        // an account without an id is not added either
        add("carl", "secret", "");
        assertEquals(1, accounts.size());
        add("bob", "pw", "5");
        accounts.setSelectedIndex(1, true);
        // Command 2 deletes the selected entry, here bob at index 1.
        MidletHarness.fire(accounts, MidletHarness.command(accounts, 2));
        assertEquals(1, accounts.size());

        accounts.setSelectedIndex(0, true);
        // Command 1 logs in with the selected account, and the screen returns to the main menu.
        MidletHarness.fire(accounts, MidletHarness.command(accounts, 1));
        DialogTest.awaitMenu();
        // UTF "ann", UTF "secret", int 3
        assertEquals(5 + 8 + 4, server.await(Session.LOGIN, 5000));
        assertEquals(new Integer(2), Settings.values.get(""));
    }
}
