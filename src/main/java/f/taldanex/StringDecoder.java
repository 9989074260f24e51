package f.taldanex;

// Hidden strings of program F: app.taldanex5.Texts decodes them.
public final class StringDecoder extends app.taldanex5.Texts {
}
