// Stand-in for an internal class of the Google Mobile Ads SDK: a part of the trace meta set, also bound by the BaseListener builder; built with no arguments.
package ads_mobile_sdk;

public class rd1 {
}
