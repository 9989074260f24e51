/*
 * One-method interface that takes an Event, so a lambda can implement it.
 */
package d.taldanex;

public interface Callback {
   void handle(Event event);
}
