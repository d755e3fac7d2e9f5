package app.ads;

import ads_mobile_sdk.ow0;
import ads_mobile_sdk.qt0;
import ads_mobile_sdk.yu0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Loads ads through a continuation and can throw qt0.
 */
public interface AdRequestHandler {
   Object loadAd(ow0 request, Map params, kotlin.coroutines.Continuation continuation) throws qt0;

   yu0 getRequestInfo();

   default AdRequestHandler asSelf() {
      return this;
   }

   /**
    * Not refreshable unless an implementer overrides this.
    */
   default boolean isRefreshable() {
      return false;
   }

   /**
    * There is no ad key unless an implementer overrides this.
    */
   default String getAdKey() {
      return null;
   }

   /**
    * The default only rejects a null key.
    */
   default void validateAdKey(String adKey) {
      Intrinsics.checkNotNullParameter(adKey, "adKey");
   }
}
