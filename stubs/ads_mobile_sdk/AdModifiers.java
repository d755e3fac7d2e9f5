// Stand-in for an internal interface of the Google Mobile Ads SDK: a map of ad modifiers
// (only has to be a java.util.Map).
package ads_mobile_sdk;

import java.util.Map;

public interface AdModifiers extends Map {
}
