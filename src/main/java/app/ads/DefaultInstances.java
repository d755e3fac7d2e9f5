/*
 * Returns whatever the static factory o5.e0_2.a() produces.
 */
package app.ads;

public abstract class DefaultInstances {
    public static o5.e0_2 getDefault() {
        return o5.e0_2.a();
    }
}
