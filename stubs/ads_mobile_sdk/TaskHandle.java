// Stand-in for an internal interface of the Google Mobile Ads SDK: the task
// handle a callback-based resource load takes (type only).
package ads_mobile_sdk;

public interface TaskHandle {
}
