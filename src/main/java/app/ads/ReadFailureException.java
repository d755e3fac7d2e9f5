/*
 * Unchecked exception built either from an integer code after "r: " or from a cause with the fixed
 * message "r: 2".
 */
package app.ads;

public final class ReadFailureException extends RuntimeException {
    public ReadFailureException(int type) {
        super(MessageFormatter.appendInt("r: ", type));
    }

    public ReadFailureException(Exception e) {
        super("r: 2", e);
    }
}
