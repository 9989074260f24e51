package d.taldanex;

import d.Static;

public abstract class ResourceTable {

    static {
        // Registration runs before the entries are built, because this order is fixed inside the
        // static initializer.
        Static.regClass(106);
        cinitclone();
    }

    public static Entry first;
    public static Entry second;
    public static Entry third;
    public static Entry fourth;
    public static Entry fifth;
    public static Entry sixth;

    public static void cinitclone() {
        first = new Entry(Codec.decode("1E30080155574503"));
        second = new Entry(Codec.decode("1E30080155574502"));
        third = new Entry(Codec.decode("1E270B0A5F4254750E135C"));
        fourth = new Entry(Codec.decode("1E3008015557450227001A"));
        fifth = new Entry(Codec.decode("1E34000E5D554555"));
        sixth = new Entry(Codec.decode("1E300801555745760D101A"));
    }

    /**
     * After this, every entry stays null until cinitclone runs again and rebuilds all six.
     */
    public static void clears() {
        sixth = null;
        fourth = null;
        second = null;
        first = null;
        third = null;
        fifth = null;
    }

    public abstract void process();

    public abstract void handle(Target target);

}
