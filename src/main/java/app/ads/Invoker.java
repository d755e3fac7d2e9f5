package app.ads;

import ads_mobile_sdk.qk3;

public interface Invoker {
   /**
    * The continuation parameter means this may suspend and return its result later.
    */
   Object invoke(qk3 input, kotlin.coroutines.Continuation continuation);
}
