package d.taldanex;

/**
 * No constructor, so new instances start with code 0 and a null label.
 */
public final class Label {
  public int code;
  public String label;
}
