package e.taldanex;

/**
 * Plain text and id pair; fields default to null and zero.
 */
public final class Entry {
  public String text;
  public int id;
  // The key RecordRegistry stores the entry under.
  public short key;
}
