package engine;

public final class MessageDispatcher implements taldanex.MessageHandler {
    // The refresher of the dialog, the logged-in session that sends (none before a login), the time of
    // the last send, the dialog that holds the text, the receiver of a text, the dialog's values
    // (game.SettingsDefaults).
    public static taldanex.Refreshable service;
    public static taldanex.Session session;
    private static long lastCheckMillis;
    public static taldanex.Menu dialog;
    public static int receiver;
    private static int[] modeFlags = game.SettingsDefaults.defaults;
    public static boolean ready;

    /**
     * Codes other than 8000 and 8001 are ignored.
     */
    public final void dispatch(final int n, final Object o) {
        switch (n) {
            case 8000: {
                service.refresh();
                if (session != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Ignore repeated requests within one second
                    if (currentTimeMillis - lastCheckMillis < 1000L) {
                        return;
                    }
                    // Updated only on accepted requests, so calls rejected inside the one-second
                    // window don't extend it.
                    lastCheckMillis = currentTimeMillis;
                    session.update(dialog.getStatus(), receiver);
                    dialog.update("");
                    ModeState.flags = ModePresets.initialFlags;
                    return;
                }
                else {
                    return;
                }
            }
            case 8001: {
                service.refresh();
                if (dialog.getStatus().equals("")) {
                    // Only when the status is empty does ready follow the second mode flag.
                    ready = (modeFlags[1] != 0);
                    session.notifyChanged();
                }
                dialog.refresh();
                return;
            }
        }
    }
}
