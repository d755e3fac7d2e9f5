// Stand-in for an internal class of the Google Mobile Ads SDK: what
// ComponentProvider provides; built with no arguments.
package ads_mobile_sdk;

public class ue0 {
}
