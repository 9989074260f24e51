package c.taldanex;

// The payload of a Descriptor.
public final class Payload {
}
