package app.taldanex;

// What a Callback is called with.
public final class Event {
}
