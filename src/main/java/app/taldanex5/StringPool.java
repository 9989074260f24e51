package app.taldanex5;

// Hidden strings of program F: Texts decodes them.
public final class StringPool extends Texts {
}
