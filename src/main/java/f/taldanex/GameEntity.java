/*
 * An empty final class with only the default constructor.
 */
package f.taldanex;

public final class GameEntity {
}
