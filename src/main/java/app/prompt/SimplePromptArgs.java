/*
 * Holds the settings for a simple prompt: the button labels, icon, title, message, callbacks and
 * whether it can be dismissed. Lombok's @Data supplies the getters, equals, hashCode and toString.
 * The second constructor fills in defaults chosen by a bit mask, then forwards to the full
 * constructor.
 */
package app.prompt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lombok.Data;

@Data
public final class SimplePromptArgs {

    @NonNull
    private final String positiveAction;

    /**
     * Run by SimplePromptView when the positive button's closing animation starts.
     */
    @Nullable
    private final Function0 positiveListener;

    /**
     * Null hides the negative button.
     */
    @Nullable
    private final String negativeAction;

    /**
     * Drawable resource id for the icon; null hides the icon view.
     */
    @Nullable
    private final Integer iconId;

    @Nullable
    private final String title;

    @Nullable
    private final String message;

    /**
     * Run after the prompt's onFinished handling.
     */
    @Nullable
    private final Function0 onClosed;

    /**
     * Run both by the negative button and by a tap on the prompt.
     */
    @Nullable
    private final Function0 onCancelled;

    /**
     * Becomes SimplePromptView's isCancelable value.
     */
    private final boolean isDismissible;

    public SimplePromptArgs(
            @NonNull String positiveAction,
            @Nullable Function0 positiveListener,
            @Nullable String negativeAction,
            @Nullable Integer iconId,
            @Nullable String title,
            @Nullable String message,
            @Nullable Function0 onClosed,
            @Nullable Function0 onCancelled,
            boolean isDismissible
    ) {
        this.positiveAction = positiveAction;
        this.positiveListener = positiveListener;
        this.negativeAction = negativeAction;
        this.iconId = iconId;
        this.title = title;
        this.message = message;
        this.onClosed = onClosed;
        this.onCancelled = onCancelled;
        this.isDismissible = isDismissible;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public SimplePromptArgs(
            String positiveAction,
            Function0 positiveListener,
            String negativeAction,
            Integer iconId,
            String title,
            String message,
            Function0 onClosed,
            Function0 onCancelled,
            boolean isDismissible,
            int mask,
            DefaultConstructorMarker marker) {
        // positiveAction has no default, so bit 0x1 is never checked. The defaults are null for
        // every nullable argument and true for isDismissible. Example: mask 0x104 nulls
        // negativeAction, forces isDismissible to true, and keeps the rest as passed.
        this(positiveAction,
                (mask & 2) != 0 ? null : positiveListener,
                (mask & 4) != 0 ? null : negativeAction,
                (mask & 8) != 0 ? null : iconId,
                (mask & 0x10) != 0 ? null : title,
                (mask & 0x20) != 0 ? null : message,
                (mask & 0x40) != 0 ? null : onClosed,
                (mask & 0x80) != 0 ? null : onCancelled,
                (mask & 0x100) != 0 ? true : isDismissible);
    }
}
