package app.ads;

import ads_mobile_sdk.RequestMap;

import java.util.LinkedHashMap;

public abstract class RequestFactory {
   /**
    * Stores the provider in providers under key as a side effect, then wraps infos.
    */
   public static RequestMap createRequest(LinkedHashMap providers, String key, ExtendedCallback provider, LinkedHashMap infos) {
      providers.put(key, provider);
      return new RequestMap(infos);
   }
}
