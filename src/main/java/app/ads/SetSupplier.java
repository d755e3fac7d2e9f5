/*
 * Provider whose set comes from SetModule. Dagger's check throws if provideSet returns null.
 */
package app.ads;

import java.util.Set;

public final class SetSupplier implements Provider {
    @Override
    public final Object get() {
        return (Set) dagger.internal.Preconditions.checkNotNullFromProvides(SetModule.provideSet());
    }
}
