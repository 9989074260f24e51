package d.taldanex;

// Only used as a type.
public class Request {
}
