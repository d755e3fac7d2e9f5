/*
 * Unchecked exception whose message is the "r: " prefix followed by the integer code.
 */
package app.ads;

public final class ArgumentRangeException extends RuntimeException {
    public ArgumentRangeException(int message) {
        super(MessageFormatter.appendInt("r: ", message));
    }
}
