package app.ads;

import ads_mobile_sdk.hh1;
import ads_mobile_sdk.it2;
import ads_mobile_sdk.rv0;
import ads_mobile_sdk.tq0;

import db.Intrinsics;

import pb.p0_2;

public final class TracedSessionFactory extends hh1 {
   /**
    * The configuration is not a parameter. A default one is built on each construction and placed
    * second in the superclass arguments.
    */
   public TracedSessionFactory(it2 rootTraceCreator, rv0 gmaUtil, p0_2 backgroundScope, tq0 flags) {
      Intrinsics.f(rootTraceCreator, "rootTraceCreator");
      Intrinsics.f(gmaUtil, "gmaUtil");
      Intrinsics.f(backgroundScope, "backgroundScope");
      Intrinsics.f(flags, "flags");
      super(rootTraceCreator, DefaultConfigFactory.createDefault(), gmaUtil, backgroundScope, flags);
   }
}
