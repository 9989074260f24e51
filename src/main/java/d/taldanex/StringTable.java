/*
 * Maps indexes 0, 1 and 2 to texts from Texts and returns an empty string for any other index.
 * Index 0 is compared directly, while 1 and 2 are compared against the static keys array that
 * cinitclone fills during class initialization. Instances only carry public fields.
 */
package d.taldanex;

import d.Static;
import app.taldanex3.Texts;

public final class StringTable {

    public int fourthInt;
    public String thirdText;
    public int thirdInt;
    public int secondInt;
    public String secondText;
    /**
     * Takes -1 from keys[0] while keys holds the values cinitclone sets.
     */
    public short fifthShort = (short)keys[0];
    public int fifthInt;
    public short thirdShort;
    public short secondShort;
    public short firstShort;
    public int firstInt;
    public String firstText;
    public byte firstByte;
    private static int[] keys;

    static {
        Static.regClass(99);
        StringTable.cinitclone();
    }

    public static void cinitclone() {
        keys = new int[3];
        keys[0] = -1;
        keys[1] = 1;
        keys[2] = 2;
    }

    // Returns the text stored for the given index, or an empty string for any other index.
    public static String lookup(int index) {

        if(index == 0) {

            return Texts.first;

        } else {

            if (index == keys[1]) {

                return Texts.second;

            } else {

                // For example, lookup(2) fails the first two checks and matches here.
                if(index == keys[2])
                {
                    return Texts.third;
                }
            }
        }

            return "";
    }

    public static void clears() {

        // Afterwards, lookup can only answer index 0 without reading keys.
        keys = null;
    }
}
