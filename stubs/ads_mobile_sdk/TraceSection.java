// Stand-in for an internal class of the Google Mobile Ads SDK: an open trace section; failed() is told of every failure inside it,
// record() of those it records, and closing ends it.
package ads_mobile_sdk;

import java.io.Closeable;

public final class TraceSection implements Closeable {
    public void record(Throwable error) {
    }

    public void failed(Throwable error) {
    }

    @Override
    public void close() {
    }
}
