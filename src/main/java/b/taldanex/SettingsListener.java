package b.taldanex;

// Told about sound settings.
public interface SettingsListener {
}
