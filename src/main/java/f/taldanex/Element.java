/*
 * An empty class that other classes may extend; it declares nothing.
 */
package f.taldanex;

public class Element {
}
