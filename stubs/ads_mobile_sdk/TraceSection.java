// Stand-in for an internal class of the Google Mobile Ads SDK: an open
// trace section; b() is told of every failure inside it, a() of those it records, and closing ends it.
package ads_mobile_sdk;

import java.io.Closeable;

public final class TraceSection implements Closeable {
    public void a(Throwable error) {
    }

    public void b(Throwable error) {
    }

    @Override
    public void close() {
    }
}
