/*
 * Handles GMSG_LOG messages by writing the map's "string" entry to the debug log, then returns
 * Unit without suspending. A missing entry is logged as null.
 */
package app.ads;

import ads_mobile_sdk.MessageSource;
import ads_mobile_sdk.SdkLogger;
import ads_mobile_sdk.MessageKind;

import java.util.Map;

public final class LogMessageHandler implements AdRequestHandler {
    @Override
    public final MessageKind getRequestInfo() {
        return MessageKind.GMSG_LOG;
    }

    @Override
    public final Object loadAd(MessageSource source, Map map, kotlin.coroutines.Continuation continuation) {
        SdkLogger.debug("Received log message: " + map.get("string"));
        return kotlin.Unit.INSTANCE;
    }
}
