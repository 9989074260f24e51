/*
 * Keeps six shared TableEntry slots, each built from a decoded string when the class first
 * initializes. clears empties the slots and cinitclone fills them again. Subclasses supply load
 * and reset.
 */
package f.taldanex;

import f.Static;

public abstract class HeroTables
{
    public static TableEntry entryOne;
    public static TableEntry entryTwo;
    public static TableEntry entryThree;
    public static TableEntry entryFour;
    public static TableEntry entryFive;
    public static TableEntry entrySix;
    
    /**
     * Runs once per class load. It registers with Static before cinitclone fills the slots.
     */
    static
    {
        Static.regClass(106);
        cinitclone();
    }
    
    /**
     * Overwrites every slot with a new TableEntry, so calling it after clears rebuilds all six.
     */
    public static void cinitclone()
    {
        HeroTables.entryFour =  new TableEntry(StringDecoder.decode("1E30080155574503"));
        HeroTables.entryThree = new TableEntry(StringDecoder.decode("1E30080155574502"));
        HeroTables.entryFive =  new TableEntry(StringDecoder.decode("1E270B0A5F4254750E135C"));
        HeroTables.entryTwo =   new TableEntry(StringDecoder.decode("1E3008015557450227001A"));
        HeroTables.entrySix =   new TableEntry(StringDecoder.decode("1E34000E5D554555"));
        HeroTables.entryOne =   new TableEntry(StringDecoder.decode("1E300801555745760D101A"));
    }
    
    /**
     * After this, every slot reads null until cinitclone runs again.
     */
    public static void clears()
    {
        HeroTables.entryOne =   null;
        HeroTables.entryTwo =   null;
        HeroTables.entryThree = null;
        HeroTables.entryFour =  null;
        HeroTables.entryFive =  null;
        HeroTables.entrySix =   null;
    }
    
    public abstract void load(final HeroData data);
    
    public abstract void reset();
}
