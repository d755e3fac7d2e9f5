/*
 * Builds a TracedSessionFactoryBase from four caller-supplied dependencies plus a default
 * configuration.
 */
package app.ads;

import ads_mobile_sdk.TracedSessionFactoryBase;
import ads_mobile_sdk.RootTraceCreator;
import ads_mobile_sdk.SdkUtilities;
import ads_mobile_sdk.SignalFlags;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class TracedSessionFactory extends TracedSessionFactoryBase {
   public TracedSessionFactory(RootTraceCreator rootTraceCreator, SdkUtilities gmaUtil, CoroutineScope backgroundScope, SignalFlags flags) {
      // The configuration from DefaultConfigFactory.createDefault() goes in as the second
      // superclass argument. The null checks below run only after the superclass has received the
      // arguments.
      super(rootTraceCreator, DefaultConfigFactory.createDefault(), gmaUtil, backgroundScope, flags);
      Intrinsics.checkNotNullParameter(rootTraceCreator, "rootTraceCreator");
      Intrinsics.checkNotNullParameter(gmaUtil, "gmaUtil");
      Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
      Intrinsics.checkNotNullParameter(flags, "flags");
   }
}
