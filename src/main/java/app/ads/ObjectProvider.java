/*
 * Provider that returns a new xy2 instance on every get call.
 */
package app.ads;

import ads_mobile_sdk.xy2;

public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        return new xy2();
    }
}
