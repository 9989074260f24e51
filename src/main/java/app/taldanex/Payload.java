package app.taldanex;

// The payload a record carries.
public final class Payload {
}
