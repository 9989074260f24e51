/*
 * Plain mutable holder of three int values, with no behavior.
 */
package d.taldanex;

public final class Settings {
    /**
     * Fields that are never assigned read as zero.
     */
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
