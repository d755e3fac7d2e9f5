package app.ads;

import ads_mobile_sdk.ow0;
import ads_mobile_sdk.tt0;
import ads_mobile_sdk.yu0;

import java.util.Map;

public final class LogMessageHandler implements AdRequestHandler {
    @Override
    public final yu0 getRequestInfo() {
        return yu0.GMSG_LOG;
    }

    @Override
    public final Object loadAd(ow0 source, Map map, kotlin.coroutines.Continuation continuation) {
        tt0.b("Received log message: " + map.get("string"));
        return kotlin.Unit.INSTANCE;
    }
}
