/*
 * Provides a frame layout that wraps its content in a scrolling page with a title, spacers above
 * and below it, a width-limited content column and an insets overlay. Children added to this
 * layout, for example from XML, are redirected into the inner child container once that container
 * is bound. On each measure pass with a new height, the spacers are resized and the content
 * column's maximum width is reapplied through a ConstraintSet. setTheme pushes the theme to the
 * title, the scroll edge effect and the overlay.
 */
package ee.britebex.android.ui.titledlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.util.ContextExtensions;
import app.util.ViewAnimations;
import app.util.ViewUtilsKt;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.insetsoverlay.InsetsOverlay;
import ee.britebex.android.view.scrollview.StoppableScrollView;
import ee.britebex.android.view.text.TextView;

import ee.britebex.android.dustlandsudoku.R;

import app.theme.Theme;
import app.theme.Themable;

public final class TitledLayout extends FrameLayout implements Themable {

    public static final Companion companion = new Companion(null);
    private static final String TAG = TitledLayout.class.getSimpleName();

    private StoppableScrollView scrollView;
    private View topSpace;
    private View bottomSpace;
    private TextView titleView;
    private ConstraintLayout constraintLayout;
    private LinearLayout contentLayout;
    private FrameLayout childContainer;
    private InsetsOverlay insetsOverlay;

    /**
     * The content column's maximum width in pixels. It defaults to 400dp when the attribute is
     * absent.
     */
    private float maxWidth;
    /** The height the spacers were last sized for. */
    private int spacedHeight = -1;
    /**
     * The constructor stores a default Theme here without passing it to any child view; only
     * setTheme does that.
     */
    private Theme theme;

    private String title = "";

    public TitledLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // readAttributes runs before the layout exists. setTitle only stores the text, and
        // setMaxWidth's updateConstraints returns early. The width is first applied on the first
        // measure pass.
        this.readAttributes(attributeSet);
        this.setupViews();
        this.theme = new Theme();
    }

    private final void bindViews() {
        this.scrollView = this.findViewById(R.id.scroll_view);
        this.topSpace = this.findViewById(R.id.top_space);
        this.bottomSpace = this.findViewById(R.id.bottom_space);
        this.titleView = this.findViewById(R.id.title);
        this.constraintLayout = this.findViewById(R.id.constraint_layout);
        this.contentLayout = this.findViewById(R.id.content_layout);
        this.childContainer = this.findViewById(R.id.child_container);
        this.insetsOverlay = this.findViewById(R.id.insets_overlay);
    }

    private final void setupViews() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        LayoutInflater layoutInflater = ContextExtensions.getInflater(context);
        // childContainer is still null during this inflate, so the overriding addView puts the
        // layout's own root on this view, not into the container.
        layoutInflater.inflate(R.layout.titled_layout, this, true);
        this.bindViews();

        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            textView = null;
        }

        // Shows the title read from attributes, which setTitle could not show earlier.
        textView.setText(this.title);
    }

    private final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.TitledLayout,
                0,
                0);

        String titleAttr = typedArray.getString(R.styleable.TitledLayout_title);
        if (titleAttr == null) {
            titleAttr = this.title;
        }
        this.setTitle(titleAttr);
        int maxWidthAttr = R.styleable.TitledLayout_maxWidth;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // getDimension returns pixels, so the fallback is converted from dp as well; e.g. 400dp is
        // 1200px on a 3x density screen.
        this.setMaxWidth(typedArray.getDimension(maxWidthAttr, ViewUtilsKt.dpToPx(context, 400.0f)));
        typedArray.recycle();
    }

    /**
     * Copies the current constraints, changes only the content column's maximum width and applies
     * the copy back to the same layout. It does nothing before the layout is bound.
     */
    private final void updateConstraints() {
        if (this.constraintLayout == null) {
            return;
        }

        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = this.constraintLayout;
        ConstraintLayout target = null;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            constraintLayout = null;
        }

        constraintSet.clone(constraintLayout);

        float maxWidth = this.maxWidth;

        // The width is truncated to whole pixels, e.g. 1050.7 becomes 1050.
        constraintSet.constrainMaxWidth(R.id.content_layout, (int) maxWidth);

        ConstraintLayout current = this.constraintLayout;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");

        } else {
            target = current;
        }

        constraintSet.applyTo(target);
    }

    /**
     * Gives both spacers the same height: a quarter of the given height minus half the title's
     * text size. For example, height 2000 and a 60px text size give 500 - 30 = 470 pixels each.
     */
    private final void setupSpacerHeights(int height) {
        TextView textView = this.titleView;
        View topSpace = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            textView = null;
        }

        // getTextSize is in pixels; half of it is subtracted from each spacer.
        float textSizePx = textView.getTextSize() / 2.0f;

        View bottomSpace = this.bottomSpace;
        if (bottomSpace == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSpace");
            bottomSpace = null;
        }
        
        ViewAnimations.setHeight(bottomSpace, (int) (height * 0.25f) - (int) textSizePx);
        
        View space = this.topSpace;
        if (space == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topSpace");
        } else {
            topSpace = space;
        }
        
        ViewAnimations.setHeight(topSpace, (int) (height * 0.25f) - (int) textSizePx);
    }

    /**
     * Once childContainer is bound, every added child goes into it at the given index. Before
     * that, children go to this layout directly.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        
        FrameLayout frameLayout = this.childContainer;
        if (frameLayout != null) {
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("childContainer");
                frameLayout = null;
            }

            frameLayout.addView(view, index, layoutParams);
        } else {
            super.addView(view, index, layoutParams);
        }
    }

    /**
     * Animates the scroll view back to its top-left corner.
     */
    public final void scrollToTop() {
        
        StoppableScrollView scrollView = this.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            scrollView = null;
        }
        
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Sends the insets to the overlay. The overlay throws if called before the views are bound.
     */
    public final void applyInsets(Insets insets, boolean hideBottomEdge) {
        Intrinsics.checkNotNullParameter(insets, "insets");

        InsetsOverlay insetsOverlay = null;
        // When the flag is set, the bottom edge is switched off first (the other three are left
        // as they are), then the insets are applied.
        if (hideBottomEdge) {
            InsetsOverlay overlay = this.insetsOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("insetsOverlay");
                overlay = null;
            }
            overlay.updateInsetEnabled(null, null, null, false);
        }
        InsetsOverlay current = this.insetsOverlay;

        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insetsOverlay");
        } else {
            insetsOverlay = current;
        }
        insetsOverlay.setEdgeInsets(insets);
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public Theme getTheme() {
        return this.theme;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spacers depend on the height passed by the parent, so they are resized when it changes,
        // before this pass measures them; the size is the spec's even in UNSPECIFIED mode.
        if (MeasureSpec.getSize(heightMeasureSpec) != this.spacedHeight) {
            this.spacedHeight = MeasureSpec.getSize(heightMeasureSpec);
            this.setupSpacerHeights(this.spacedHeight);
            // Reapplies the maximum width on the same pass, which also applies a width that was
            // read before the layout existed.
            this.updateConstraints();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes pixels. If the layout is already bound the change applies at once; otherwise it waits
     * for the first measure pass.
     */
    public final void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        this.updateConstraints();
    }

    /**
     * Passes the flag to the scroll view unchanged.
     */
    public final void setScrollingEnabled(boolean enabled) {

        StoppableScrollView scrollView = this.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            scrollView = null;
        }

        scrollView.setScrollingEnabled(enabled);
    }

    /**
     * Stores the theme and pushes it to the title, the scroll view and the overlay in that order.
     */
    @Override
    public void setTheme(Theme value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.theme = value;


        TextView textView = this.titleView;
        InsetsOverlay overlay = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            textView = null;
        }

        textView.setTheme(value);
        // ScrollView.setEdgeEffectColor exists only from API 29, so older devices keep the default
        // edge-effect color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            StoppableScrollView scrollView = this.scrollView;
            if (scrollView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                scrollView = null;
            }

            scrollView.setEdgeEffectColor(value.getEdgeEffectColor());
        }

        InsetsOverlay insetsOverlay = this.insetsOverlay;
        if (insetsOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insetsOverlay");
        } else {
            overlay = insetsOverlay;
        }
        overlay.setTheme(value);
    }

    /**
     * Null is rejected. Before the views are bound this only stores the text, which setupViews
     * shows later.
     */
    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = value;
        if (this.titleView == null) {
            return;
        }


        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            textView = null;
        }

        textView.setText(value);
    }

    /**
     * Two-argument constructor with no default style attribute, as used by XML inflation.
     */
    public TitledLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
