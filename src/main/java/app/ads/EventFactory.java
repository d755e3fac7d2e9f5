package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventFactory {
   /**
    * Builds an event from a code and a type; the description and context are only passed to
    * Intrinsics.checkNotNullParameter and are not stored.
    */
   public static ob.a_2 createEvent(int code, ob.d_2 type, String description, String context) {
      long event = ob.c_2.p(code, type);
      Intrinsics.checkNotNullParameter(description, context);
      return ob.a_2.m(event);
   }
}
