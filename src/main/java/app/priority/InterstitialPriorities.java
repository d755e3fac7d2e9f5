package app.priority;

import app.util.PriorityMap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialPriorities extends PriorityMap {
    public InterstitialPriorities(Map priorityValues) {
        super(priorityValues);
        // Rejects a null map, but only after the superclass constructor has already received it.
        Intrinsics.checkNotNullParameter(priorityValues, "priorityValues");
    }
}
