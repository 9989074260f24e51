package e.taldanex;

// Created once by each Cipher; it holds nothing.
public final class Bootstrap {
}
