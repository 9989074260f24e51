package f.taldanex;

// Hidden strings of program F: app.taldanex5.Texts decodes them.
public final class StringCodec extends app.taldanex5.Texts {
}
