package app.ads;

/**
 * Holds one SharedComponent instance, made at class load and shared by every reader.
 */
public abstract class SharedInstanceHolder {
    public static final SharedComponent instance = new SharedComponent();
}
