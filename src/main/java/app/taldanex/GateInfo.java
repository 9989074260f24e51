package app.taldanex;

public final class GateInfo {
    public Payload payload;
    public String title;
    public int slots;
    public byte phase;
    public byte gate;
    /**
     * Signed bytes, so levels hold only -128 to 127.
     */
    public byte minLevel;
    public byte maxLevel;
}
