/*
 * Typed view of a PriorityMap for interstitial ad types; getAdTypes returns the inherited
 * sortedKeys as a list of AdType.
 */
package app.priority;

import app.util.PriorityMap;

import java.util.List;
import java.util.Map;

import app.ads.model.AdType;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialPriorities extends PriorityMap {
    public InterstitialPriorities(Map priorityValues) {
        super(priorityValues);
        Intrinsics.checkNotNullParameter(priorityValues, "priorityValues");
    }

    // The ad types with a positive priority, by ascending priority.
    @SuppressWarnings("unchecked")
    public final List<AdType> getAdTypes() {
        // The cast is unchecked, so a key that is not an AdType only fails with ClassCastException
        // when read as one.
        return (List<AdType>) (List) sortedKeys();
    }
}
