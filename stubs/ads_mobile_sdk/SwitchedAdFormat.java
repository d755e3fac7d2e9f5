// Stand-in for an internal class of the Google Mobile Ads SDK: a format that
// AdFormatSwitchMap maps to switch cases. The code names only NATIVE, at position 1; the constant before it is
// unnamed in the code and here called OTHER.
package ads_mobile_sdk;

public enum SwitchedAdFormat {
    OTHER,
    NATIVE
}
