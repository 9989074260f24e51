/*
 * Callback contract with a no-argument start hook and a two-string event hook.
 */
package app.taldanex;

public interface Listener {
    void onStart();

    void onEvent(String event, String action);
}
