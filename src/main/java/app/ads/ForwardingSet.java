package app.ads;

import ads_mobile_sdk.bi3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ForwardingSet extends bi3 implements Set {
    public ForwardingSet(Set delegate) {
        // super must run first, so delegate reaches bi3 before Intrinsics.checkNotNullParameter checks it.
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }
}
