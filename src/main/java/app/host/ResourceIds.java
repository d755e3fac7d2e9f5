/*
 * Holds two layout identifier constants, assigned once by the static initializer when the class
 * loads.
 */
package app.host;

public abstract class ResourceIds {
    public static final int layoutPrimary;
    public static final int layoutSecondary;

    static {
        layoutPrimary = 2131165269;
        layoutSecondary = 2131165270;
    }
}
