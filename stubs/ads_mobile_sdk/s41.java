// Stand-in for an internal class of the Google Mobile Ads SDK: a bound-
// instance type of the BaseListener builder (type only).
package ads_mobile_sdk;

public class s41 {
}
