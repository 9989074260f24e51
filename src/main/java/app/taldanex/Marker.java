package app.taldanex;

public final class Marker {}
