package app.ads;

/**
 * Holds a single ServiceComponent, created once when the class loads.
 */
public abstract class ServiceHolder {
    public static final ServiceComponent instance = new ServiceComponent();
}
