// Stand-in for an internal class of the Google Mobile Ads SDK: holds the event reporter (field eventReporter, an
// EventReporter) that store errors go to.
package ads_mobile_sdk;

public final class EventReporterHolder {
    public Object eventReporter;
}
