package taldanex;

// A record type the program's classes hold; no member of it is used.
public class Input {
}
