/*
 * Closes a resource at the end of a block of work, keeping any failure from that block as the
 * primary error.
 */
package app.io;

import kotlin.ExceptionsKt;

import java.io.Closeable;

import lombok.SneakyThrows;

public abstract class Closeables {

    @SneakyThrows
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable != null) {
            // With no earlier failure, a close error propagates unchanged. Otherwise it is
            // attached to cause as a suppressed exception and goes no further.
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        }
    }
}
