package app.ads;

import ads_mobile_sdk.DelegatingSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ForwardingSet extends DelegatingSet implements Set {
    public ForwardingSet(Set delegate) {
        // super must run first, so delegate reaches DelegatingSet before n_2.f checks it.
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }
}
