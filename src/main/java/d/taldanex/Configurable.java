/*
 * Declares read access to kind, total, width, order and enabled state, plus reset().
 */
package d.taldanex;

public interface Configurable {
   int getKind();

   int getTotal();

   void reset();

   boolean isEnabled();

   int getWidth();

   int getOrder();
}
