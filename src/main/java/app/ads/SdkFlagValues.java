/*
 * Reads SDK settings through the inherited flag reader. Each getter passes a fixed flag key, a
 * default and a value type, and gets back the configured value or that default.
 */
package app.ads;

import ads_mobile_sdk.FlagReaderBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SdkFlagValues extends FlagReaderBase {

    public SdkFlagValues(FlagValueProvider flagValueProvider) {
        super(flagValueProvider);
        Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
    }

    public final long getJsEngineTimeoutMillis() {
        // The default is 60 seconds, so the result is 60000 ms unless the flag overrides it. The
        // boxed duration is unboxed before it is converted to whole milliseconds.
        return ads_mobile_sdk.BoxedDuration.inWholeMilliseconds(((ads_mobile_sdk.BoxedDuration) read(
                "gads:js_eng_full_load:timeout_millis",
                DurationFactory.createDuration(
                        60, kotlin.time.DurationUnit.SECONDS, "gads:js_eng_full_load:timeout_millis", "key"
                ),
                FlagReaderBase.DURATION_TYPE
        )).unbox());
    }

    public final List getIgnoredGmsgHandlers() {
        // Default list of nine message paths that are ignored when no handler exists for them. It
        // is rebuilt on each call.
        List defaultHandlers = CollectionsKt.listOf(new String[]{
                "/noop", "/updateActiveView", "/trackActiveViewUnit",
                "/jsLoaded", "/impressionRecorded", "/refresh",
                "/requestReload", "/navigation", "/closeStoreOverlay"
        });
        Intrinsics.checkNotNullParameter("gads:missing_gmsg_handlers_to_ignore", "key");
        Intrinsics.checkNotNullParameter(defaultHandlers, "defaultValue");
        // The cast to List depends on the list type handed to read.
        return (List) read("gads:missing_gmsg_handlers_to_ignore", defaultHandlers, FlagReaderBase.LIST_TYPE);
    }

    public final String getExperimentId() {
        Intrinsics.checkNotNullParameter("gads:sdk_core_constants:experiment_id", "key");
        Intrinsics.checkNotNullParameter("", "defaultValue");
        // Falls back to an empty string when the flag is unset.
        return (String) read("gads:sdk_core_constants:experiment_id", "", FlagReaderBase.STRING_TYPE);
    }
}
