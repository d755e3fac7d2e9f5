/*
 * Holds three video option flags that Gson writes under keys identical to the field names, and
 * compares, hashes and prints instances by those flags alone.
 */
package app.signals;

import com.google.gson.annotations.SerializedName;

public final class VideoOptionsSignal
{
    @SerializedName("startMuted")
    public boolean startMuted;
    @SerializedName("clickToExpandRequested")
    public boolean clickToExpandRequested;
    @SerializedName("customControlsRequested")
    public boolean customControlsRequested;
    
    /**
     * All three flags are primitives, so each is always serialized, false included, and there is
     * no unset state.
     */
    public VideoOptionsSignal(final boolean startMuted, final boolean clickToExpandRequested, final boolean customControlsRequested) {
        this.startMuted = startMuted;
        this.clickToExpandRequested = clickToExpandRequested;
        this.customControlsRequested = customControlsRequested;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoOptionsSignal)) {
            return false;
        }
        final VideoOptionsSignal videoOptionsSignal = (VideoOptionsSignal)o;
        // Compares the three flags directly, since none of them can be null.
        return this.startMuted == videoOptionsSignal.startMuted && this.clickToExpandRequested == videoOptionsSignal.clickToExpandRequested && this.customControlsRequested == videoOptionsSignal.customControlsRequested;
    }
    
    @Override
    public final int hashCode() {
        final int n = this.startMuted ? 1 : 0;
        final int n2 = this.clickToExpandRequested ? 1 : 0;
        final int n3 = this.customControlsRequested ? 1 : 0;
        // Weights the flags as n*961 + n2*31 + n3, so each of the eight combinations gets a
        // distinct hash from 0 to 993. For example, (true, false, true) gives (1*31+0)*31+1 = 962.
        return (n * 31 + n2) * 31 + n3;
    }
    
    @Override
    public final String toString() {
        final boolean startMuted = this.startMuted;
        final boolean clickToExpandRequested = this.clickToExpandRequested;
        final boolean customControlsRequested = this.customControlsRequested;
        final StringBuilder sb = new StringBuilder();
        sb.append("VideoOptionsSignal(startMuted=");
        sb.append(startMuted);
        sb.append(", clickToExpandRequested=");
        sb.append(clickToExpandRequested);
        sb.append(", customControlsRequested=");
        sb.append(customControlsRequested);
        sb.append(")");
        return sb.toString();
    }
}
