/*
 * Declares a final class with no members; it cannot be subclassed.
 */
package app.taldanex;

public final class
Empty {}
