package c.taldanex;

// The description of a gauge kind.
public final class GaugeInfo {
    public String key;
}
