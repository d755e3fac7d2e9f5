// Stand-in for an internal class of the Google Mobile Ads SDK: a part of the trace meta set; built with no arguments.
package ads_mobile_sdk;

public class qo2 {
}
