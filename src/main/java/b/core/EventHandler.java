package b.core;

// Handles incoming event codes: 8000 sends the current input, 8001 closes the input.
public final class EventHandler
        implements app.taldanex.MessageCallback {

    // Sends the chat once connected (b.taldanex.Host); recipient null is everyone.
    public static Sender sender;
    public static String recipient;
    private static long lastSendTime;
    private static boolean keyHeld;
    private static int[] keyStates = {0, 1};

    public final void handleMessage(int what, Object obj) {
        switch (what) {
            case 8000:
                Display.refresh();
                // Without a sender, code 8000 only refreshes the display.
                if (sender != null) {
                    long currentTimeMillis;
                    // Send at most once per second.
                    if ((currentTimeMillis = System.currentTimeMillis()) - lastSendTime < 1000L) {
                        return;
                    }
                    // Updated only when a send goes through, so the one-second window runs from
                    // the last actual send, not the last attempt.
                    lastSendTime = currentTimeMillis;
                    sender.send(TextInput.getText(), recipient);
                    TextInput.setText("");
                    InputState.keys = KeyMap.defaults;
                    return;
                }
                break;
            case 8001:
                Display.refresh();
                // With an empty input, record the key state and cancel the sender, if there is one.
                if (TextInput.getText().equals("")) {
                    keyHeld = keyStates[1] != 0;
                    if (sender != null) {
                        sender.cancel();
                    }
                }
                // The input closes whether or not it was empty.
                TextInput.close();
                break;
            default:
                break;
        }
    }
}
