package app.taldanex;

public final class Range {

    public int step;

    public int start;

    public int end;

}
