// Stand-in for an internal class of the Google Mobile Ads SDK: a Set that
// forwards every call to the set it wraps (Guava's ForwardingSet does the forwarding).
package ads_mobile_sdk;

import com.google.common.collect.ForwardingSet;

import java.util.Set;

public class DelegatingSet extends ForwardingSet {
    private final Set delegate;

    public DelegatingSet(Set delegate) {
        this.delegate = delegate;
    }

    @Override
    protected Set delegate() {
        return delegate;
    }
}
