package taldanex;

// The base of Hero; Hero adds all that is used.
public class HeroBase {
}
