// Stand-in for an internal class of the Google Mobile Ads SDK: the
// request built from a map of ad infos.
package ads_mobile_sdk;

import java.util.LinkedHashMap;

public final class RequestMap {
    private final LinkedHashMap infos;

    public RequestMap(LinkedHashMap infos) {
        this.infos = infos;
    }
}
