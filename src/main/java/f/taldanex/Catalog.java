/*
 * Plain data holder pairing an integer total with an array of Entry objects.
 */
package f.taldanex;

public final class Catalog {

    public int total;
    public Entry[] entries;

}
