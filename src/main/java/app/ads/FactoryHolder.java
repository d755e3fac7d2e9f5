package app.ads;

/**
 * Holds one shared Ih2Provider, created when the class loads.
 */
public abstract class FactoryHolder {
    public static final Ih2Provider factory = new Ih2Provider();
}
