package app.taldanex;

// Hidden names: returns what it is given (see Strings).
public final class Catalog {
    public static String resolveName(String name) {
        return Strings.get(name);
    }
}
