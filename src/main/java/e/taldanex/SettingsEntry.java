package e.taldanex;

// The object value of a ValueSettings; the code reads none of its members.
public final class SettingsEntry {
}
