/*
 * An empty final class; it holds no fields and no methods.
 */
package f.taldanex;

public final class HeroData {
}
