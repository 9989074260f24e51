/*
 * Final holder whose public Entry array stays null until a caller assigns it.
 */
package d.taldanex;

public final class Catalog {
   public Entry entries[];
}
