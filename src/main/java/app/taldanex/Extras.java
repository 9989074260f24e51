/*
 * Defines a final, memberless class whose instances carry no state or behavior.
 */
package app.taldanex;

public final class
Extras {}
