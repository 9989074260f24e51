package app.taldanex4;

// What the HUD draws on.
public final class Painter extends e.taldanex.Surface {
}
