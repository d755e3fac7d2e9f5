package animator;

import android.animation.TimeInterpolator;

/**
 * A time-based animation: started at an uptime, it runs for its duration, and its progress goes
 * from 0 to 1 (raw or through the interpolator). Not started or cancelled, it reads as finished.
 */
public abstract class TimedAnimator {

    private final long duration;
    private final TimeInterpolator interpolator;
    /**
     * A negative value means not started, so start with a negative uptime also reads as not
     * started.
     */
    private long startTime = -1L;

    public TimedAnimator(long duration, TimeInterpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public void start(long now) {
        this.startTime = now;
    }

    public void cancel() {
        this.startTime = -1L;
    }

    public final long getDuration() {
        return duration;
    }

    public boolean isRunningAt(long now) {
        // Half-open: running at startTime, no longer running at startTime + duration. A zero
        // duration never runs.
        return startTime >= 0L && now >= startTime && now < startTime + duration;
    }

    /**
     * Raw progress 0..1; 1 when not started, finished or of zero duration.
     */
    public final float progress(long now) {
        // Checked before the start bound, so a zero duration yields 1 and never divides by zero.
        if (startTime < 0L || duration <= 0L || now >= startTime + duration) return 1f;
        if (now <= startTime) return 0f;
        // Start 1000, duration 400, now 1100 gives 0.25.
        return (now - startTime) / (float) duration;
    }

    public final float interpolatedProgress(long now) {
        return interpolator.getInterpolation(progress(now));
    }
}
