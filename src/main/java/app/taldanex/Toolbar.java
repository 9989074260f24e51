/*
 * Final class with no fields or methods, so it is usable only as a distinct type.
 */
package app.taldanex;

public final class Toolbar {}
