package app.taldanex2;

// A skill; the pick-up waits for its cooldown.
public final class Skill {
    public long lastUsed;
    public long cooldown;
    public Template template;
}
