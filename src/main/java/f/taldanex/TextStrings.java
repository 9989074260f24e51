package f.taldanex;

// Hidden strings of program F: app.taldanex5.Texts decodes them.
public final class TextStrings extends app.taldanex5.Texts {
}
