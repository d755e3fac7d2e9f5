package app.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class QualitySignals
{
    @SerializedName("app")
    public final AppStats appStats;
    
    /**
     * appStats goes through Intrinsics.checkNotNullParameter with its name before being stored, and the field is final.
     * hashCode calls appStats.hashCode() with no null branch.
     */
    public QualitySignals(final AppStats appStats) {
        Intrinsics.checkNotNullParameter(appStats, "appStats");
        this.appStats = appStats;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof QualitySignals && Intrinsics.areEqual(this.appStats, ((QualitySignals)o).appStats));
    }
    
    @Override
    public final int hashCode() {
        return this.appStats.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QualitySignals(appStats=");
        sb.append(this.appStats);
        sb.append(")");
        return sb.toString();
    }
}
