package app.taldanex;

// Built by HeroStats before it reads its tables; holds nothing.
public final class Loader {
}
