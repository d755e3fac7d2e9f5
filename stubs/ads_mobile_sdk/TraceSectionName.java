// Stand-in for an internal enum of the Google Mobile Ads SDK: the names of
// the trace sections the signal and native-ad code open.
package ads_mobile_sdk;

public enum TraceSectionName {
    CUI_NAME_SIGNAL,
    CUI_NAME_SIGNAL_UPDATE_SIGNALS,
    CUI_NAME_ADREQUEST_SIGNALS,
    CUI_NAME_NATIVE_AD_SIGNAL
}
