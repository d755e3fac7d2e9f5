/*
 * A text view that shows elapsed time and refreshes it once per second while running. The start
 * point is an uptime timestamp held in a TickRunnable; start launches a new thread that calls
 * onTick through TimeCounterOnTick, and each tick formats the elapsed time and posts the text to
 * the UI thread. The elapsed field caches the last computed value, so getTime is live while
 * running and frozen after stop.
 */
package ee.britebex.android.view.timecounter;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;

import app.util.DurationFormatKt;

import ee.britebex.android.view.text.TextView;

import kotlin.jvm.functions.Function0;

import app.theme.Theme;
import app.theme.Themable;

import app.util.DensityUtils;

public final class TimeCounter extends TextView implements Themable {
    private static final String simpleName = TimeCounter.class.getSimpleName();

    private final TickRunnable ticker;

    private long elapsed;
    private boolean dynamicFontSize;

    public TimeCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ticker calls back into this view's onTick through a function reference bound to this
        // instance.
        ticker = new TimeCounter.TickRunnable(new TimeCounterOnTick(this));
        setGravity(Gravity.CENTER);
        setText(formatTime(0));
        setTypeface(DensityUtils.getRegularTypeface(context));
    }

    public final long getTime() {
        // While stopped, the value frozen by stop or set by setDuration is returned.
        if (isRunning()) elapsed = computeElapsed();
        return elapsed;
    }

    @Override
    public Theme getTheme() {
        return super.getTheme();
    }

    public final boolean isRunning() {
        return ticker.isRunning();
    }

    public final void setDuration(long milliseconds) {
        // Backdates the start so counting continues from the given length: at uptime 50000 with
        // 12000 ms the start is 38000, and three seconds later the count reads 15000.
        long start = SystemClock.uptimeMillis() - milliseconds;
        ticker.setStartTime(start);
        elapsed = milliseconds;
        refreshText();
    }

    public final void setDynamicFontSize(boolean value) {
        dynamicFontSize = value;
    }

    @Override
    public void setTheme(Theme theme) {
        // Only the counter text color comes from the theme, and the theme is not stored here.
        setTextColor(theme.getCounterTextColor());
    }

    public final void start() {
        // Resuming keeps the ticker's start time, so elapsed time is measured from the last
        // setDuration rather than from this call.
        if (!isRunning()) {
            refreshText();
            startTicking();
        }
    }

    public final void stop() {
        if (isRunning()) {
            stopTicking();
            // Computed after the flag is cleared, so getTime returns this frozen value from now
            // on.
            elapsed = computeElapsed();
            refreshText();
        }
    }

    private void startTicking() {
        ticker.setRunning(true);
        // Each start runs the loop on a new thread.
        new Thread(this.ticker).start();
    }

    private void stopTicking() {
        // The loop thread only sees this flag after its current sleep, up to one second later.
        ticker.setRunning(false);
    }

    private void refreshText() {
        String timeStr = formatTime(getTime());
        // This runs on the ticker thread, and setText belongs on the UI thread, so the text is
        // posted.
        this.post(() -> { this.setText(timeStr); });
    }

    @Override
    public float getTextSize() {
        // With dynamic sizing the reported size is 90% of the view height, e.g. 45 for a 50 px
        // tall view.
        return dynamicFontSize ? getHeight() * 0.9f : super.getTextSize();
    }

    private static final class TickRunnable implements Runnable {
        private final Function0 onTick;

        public TickRunnable(Function0 onTick) {
            this.onTick = onTick;
        }

        public final boolean isRunning() {
            return running;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final void setRunning(boolean value) {
            running = value;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        // time left until the next full second since the start time
        public final long nextDelay() {
            // Start 1000 and now 3400 give 2400 ms elapsed and remainder 400, so the thread sleeps
            // 600 ms and wakes at the three-second mark.
            return 1000 - (SystemClock.uptimeMillis() - this.startTime) % 1000;
        }

        @Override
        public void run() {
            // Ticks once straight away, then on each whole second; the flag is re-read only after
            // each sleep.
            boolean active = this.running;
            while (active) {
                this.onTick.invoke();

                try {
                    Thread.sleep(this.nextDelay());
                } catch (InterruptedException e) {
                    // An interrupt only ends that sleep early; the loop goes on while the flag is
                    // set.
                    e.printStackTrace();
                }
                active = this.running;
            }
        }

        private long startTime;
        /**
         * Volatile so the ticker thread sees changes made from other threads.
         */
        private volatile boolean running;

        public static final class Companion {
            private Companion() {
            }
        }

        public static final TickRunnable.Companion Companion = new TickRunnable.Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private String formatTime(long milliseconds) {
        return DurationFormatKt.formatDuration(milliseconds);
    }

    private long computeElapsed() {
        return SystemClock.uptimeMillis() - this.getStartTime();
    }

    private long getStartTime() {
        return this.ticker.getStartTime();
    }

    /**
     * Lets TimeCounterOnTick reach the private onTick.
     */
    public static final void tick(TimeCounter counter) {
        counter.onTick();
    }

    private void onTick() {
        this.refreshText();
    }

    public static final TimeCounter.Companion Companion = new TimeCounter.Companion();
}
