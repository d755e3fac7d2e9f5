package app.ads;

import ads_mobile_sdk.DelegatingSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ForwardingSet extends DelegatingSet implements Set {
    public ForwardingSet(Set delegate) {
        // super must run first, so delegate reaches DelegatingSet before Intrinsics.checkNotNullParameter checks it.
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }
}
