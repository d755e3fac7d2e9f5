/*
 * Provider that returns a new ue0 instance on every get call.
 */
package app.ads;

import ads_mobile_sdk.ue0;

public final class ComponentProvider implements Provider {
    @Override
    public final Object get() {
        return new ue0();
    }
}
