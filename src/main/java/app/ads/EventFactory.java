package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventFactory {
   /**
    * Builds an event from a code and a type; the description and context are only passed to n_2.f
    * and are not stored.
    */
   public static ads_mobile_sdk.BoxedDuration createEvent(int code, kotlin.time.DurationUnit type, String description, String context) {
      long event = kotlin.time.DurationKt.toDuration(code, type);
      Intrinsics.checkNotNullParameter(description, context);
      return ads_mobile_sdk.BoxedDuration.box(event);
   }
}
