package app.taldanex;

/**
 * All three fields stay zero until assigned, since nothing here sets them.
 */
public final class Extent {
public int count;
public int
size;
public int
offset;
}
