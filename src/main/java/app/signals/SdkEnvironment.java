/*
 * Records two facts about the SDK's runtime for the sdk_env object in AdRequestParams: a nullable
 * instant-app flag and a primitive privileged-process flag. Instances are compared, hashed and
 * printed by those two values.
 */
package app.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SdkEnvironment
{
    @SerializedName("instant_app")
    public Boolean isInstantApp;
    @SerializedName("is_privileged_process")
    public boolean isPrivilegedProcess;
    
    /**
     * isInstantApp may be null, while isPrivilegedProcess always holds true or false.
     */
    public SdkEnvironment(final Boolean isInstantApp, final boolean isPrivilegedProcess) {
        this.isInstantApp = isInstantApp;
        this.isPrivilegedProcess = isPrivilegedProcess;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SdkEnvironment)) {
            return false;
        }
        final SdkEnvironment sdkEnvironment = (SdkEnvironment)o;
        // A null isInstantApp matches only another null.
        return Intrinsics.areEqual(this.isInstantApp, sdkEnvironment.isInstantApp) && this.isPrivilegedProcess == sdkEnvironment.isPrivilegedProcess;
    }
    
    @Override
    public final int hashCode() {
        final Boolean isInstantApp = this.isInstantApp;
        int hashCode;
        if (isInstantApp == null) {
            hashCode = 0;
        }
        else {
            hashCode = isInstantApp.hashCode();
        }
        final boolean isPrivilegedProcess = this.isPrivilegedProcess;
        final int n = isPrivilegedProcess ? 1 : 0;
        // (null, false) hashes to 0. (TRUE, true) hashes to 1231 * 31 + 1 = 38162, since
        // Boolean.TRUE hashes to 1231.
        return hashCode * 31 + n;
    }
    
    @Override
    public final String toString() {
        final Boolean isInstantApp = this.isInstantApp;
        final boolean isPrivilegedProcess = this.isPrivilegedProcess;
        final StringBuilder sb = new StringBuilder();
        sb.append("SdkEnvironment(isInstantApp=");
        sb.append(isInstantApp);
        sb.append(", isPrivilegedProcess=");
        sb.append(isPrivilegedProcess);
        sb.append(")");
        return sb.toString();
    }
    
    // Creates an instance with default values; the argument is ignored.
    public SdkEnvironment(final int i) {
        this(null, false);
    }
}
