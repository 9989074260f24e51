package e.taldanex;

// An input bound by InputBinder; the code reads none of its members.
public final class Input {
}
