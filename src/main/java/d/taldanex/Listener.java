/*
 * One-method interface that receives an int index and an untyped Object payload.
 */
package d.taldanex;

public interface Listener {
   void onEvent(int index, Object payload);
}
