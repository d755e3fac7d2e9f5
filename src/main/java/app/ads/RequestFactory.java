package app.ads;

import ads_mobile_sdk.RequestMap;

import java.util.LinkedHashMap;

public abstract class RequestFactory {
   /**
    * Stores the callback in cb under k as a side effect, then wraps infos.
    */
   public static RequestMap createRequest(LinkedHashMap cb, String k, ExtendedCallback v, LinkedHashMap infos) {
      cb.put(k, v);
      return new RequestMap(infos);
   }
}
