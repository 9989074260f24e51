/*
 * Pairs an integer id with an array of Config objects.
 */
package app.taldanex;

public final class Holder {

    public Config[] configs;

    public int id;
    
}
