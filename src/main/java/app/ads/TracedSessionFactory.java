package app.ads;

import ads_mobile_sdk.hh1;
import ads_mobile_sdk.it2;
import ads_mobile_sdk.rv0;
import ads_mobile_sdk.tq0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class TracedSessionFactory extends hh1 {
   /**
    * The configuration is not a parameter. A default one is built on each construction and placed
    * second in the superclass arguments.
    */
   public TracedSessionFactory(it2 rootTraceCreator, rv0 gmaUtil, CoroutineScope backgroundScope, tq0 flags) {
      super(rootTraceCreator, DefaultConfigFactory.createDefault(), gmaUtil, backgroundScope, flags);
      Intrinsics.checkNotNullParameter(rootTraceCreator, "rootTraceCreator");
      Intrinsics.checkNotNullParameter(gmaUtil, "gmaUtil");
      Intrinsics.checkNotNullParameter(backgroundScope, "backgroundScope");
      Intrinsics.checkNotNullParameter(flags, "flags");
   }
}
