/*
 * Groups an array of Codes records with an int count, both public and mutable fields.
 */
package d.taldanex;

public final class CodeBundle {
   public Codes[] codes;
   public int count;
}
