/*
 * Declares a suspending ad loader whose loadAd takes a request, a parameter map and a
 * continuation. The defaults describe a handler that is not refreshable, has no ad key, and whose
 * key validation only rejects null.
 */
package app.ads;

import ads_mobile_sdk.MessageSource;
import ads_mobile_sdk.AdRequestHandlerException;
import ads_mobile_sdk.MessageKind;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Loads ads through a continuation and can throw AdRequestHandlerException.
 */
public interface AdRequestHandler {
   Object loadAd(MessageSource request, Map params, kotlin.coroutines.Continuation continuation) throws AdRequestHandlerException;

   MessageKind getRequestInfo();

   default AdRequestHandler asSelf() {
      return this;
   }

   default boolean isRefreshable() {
      return false;
   }

   default String getAdKey() {
      return null;
   }

   default void validateAdKey(String adKey) {
      Intrinsics.checkNotNullParameter(adKey, "adKey");
   }
}
