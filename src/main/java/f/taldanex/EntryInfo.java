package f.taldanex;

public final class EntryInfo {
 public short kind,flags, size;
 public byte level, rank;
 public String name, title;
 public boolean enabled;
 public int value;

 public EntryInfo(
  short kind,
  byte level,
  byte rank,
  String name,
  final String title,
  int value,
  short flags,
  short size,
  boolean enabled)
 {
  this.kind = kind;
  this.level = level;
  this.rank = rank;
  // Only name and title pass through TextConverter.convert; assigning the public fields later
  // skips that conversion.
  this.name = TextConverter.convert(name);
  this.title = TextConverter.convert(title);
  this.value = value;
  this.flags = flags;
  this.size = size;
  this.enabled = enabled;
 }
}
