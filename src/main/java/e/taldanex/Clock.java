package e.taldanex;

// The same tick count as GameClock, under the name Cipher reads.
public final class Clock extends GameClock {
}
