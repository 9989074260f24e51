package game.excerpt;

// The game requests (see game.taldanex.Service).
public final class Service extends game.taldanex.Service {
    private static final Service service = new Service();

    public static Service getInstance() {
        return service;
    }
}
