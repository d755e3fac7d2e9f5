// Stand-in for a request-signal model class of the Google Mobile Ads SDK (named app.signals.DeviceInfo in
// the code): AdRequestParams builds its default with the int constructor, which, like those of
// PersonallyIdentifiableInformation and SdkEnvironment, ignores its argument.
package app.signals;

public final class DeviceInfo {
    public DeviceInfo(int unused) {
    }
}
