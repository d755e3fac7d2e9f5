package app.ads2;

/**
 * Single-method contract with no arguments and no result to report.
 */
public interface Callback {
    void onComplete();
}
