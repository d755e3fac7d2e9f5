/*
 * Provider that returns a new ProvidedState on every get call.
 */
package app.ads;

public final class StateProvider implements Provider {
    @Override
    public final Object get() {
        return new ProvidedState();
    }
}
