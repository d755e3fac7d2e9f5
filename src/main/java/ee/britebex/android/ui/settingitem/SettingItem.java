/*
 * Provides an abstract settings row that shows a title, an optional description and a control
 * picked by the subclass. The constructor first reads the title and description from XML
 * attributes. At that point no views exist, so the setters only store the values. It then inflates
 * the shared row layout into itself, binds its views, inflates the subclass's control layout into
 * the container, registers both text views as themables and copies the stored texts into them.
 * After construction, each setter updates both its field and its view.
 */
package ee.britebex.android.ui.settingitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util.ContextExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.text.TextView;

import ee.britebex.android.dustlandsudoku.R;

import theme.ThemedLayout;

public abstract class SettingItem extends ThemedLayout {

    public static final Companion companion = new Companion(null);
    private static final String TAG = SettingItem.class.getSimpleName();

    private FrameLayout instrumentContainer;
    private TextView titleView;
    private TextView descriptionView;

    public SettingItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // This must run before setupLayout. The setters find their views still null, so they only
        // store the values, and populate later shows them.
        this.readAttributes(attributeSet);
        // setupLayout calls getInstrumentLayoutId while the base constructor is still running,
        // before any subclass field initializers or constructor body have run.
        this.setupLayout();
    }

    /**
     * Null means there is no description; populate and setDescription then hide the description
     * view.
     */
    private String description;
    private String title = "";

    /**
     * Registers the two text views with the theming support from ThemedLayout. It throws an
     * uninitialized-property exception if called before bindViews.
     */
    private final void applyTexts() {
        TextView title = this.titleView;
        TextView description = null;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            title = null;
        }

        TextView current = this.descriptionView;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
        } else {
            description = current;
        }

        this.addThemables(title, description);
    }

    /**
     * The ids are looked up in the layout inflated just before, so this only works after the
     * inflate call in setupLayout.
     */
    private final void bindViews() {
        this.titleView = this.findViewById(R.id.title);
        this.descriptionView = this.findViewById(R.id.description);
        this.instrumentContainer = this.findViewById(R.id.instrument_container);
    }

    private final void setupLayout() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        LayoutInflater layoutInflater = ContextExtensions.getInflater(context);
        // With attachToRoot true, the row layout's root is attached to this view, so findViewById
        // on this can reach its children.
        layoutInflater.inflate(R.layout.setting_item, this, true);
        this.bindViews();
        int instrumentLayoutId = this.getInstrumentLayoutId();

        FrameLayout frameLayout = this.instrumentContainer;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instrumentContainer");
            frameLayout = null;
        }

        // The control layout goes inside the container from the row layout, so it sits below the
        // title and description.
        layoutInflater.inflate(instrumentLayoutId, frameLayout, true);
        // Theming is registered before the texts are written. Both need the views bound above.
        this.applyTexts();
        this.populate();
    }

    private final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the current theme.
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.SettingItem,
                0,
                0);

        String titleAttr = typedArray.getString(R.styleable.SettingItem_title);
        // A missing attribute keeps the current field value: an empty title, or a null
        // description.
        if (titleAttr == null) {
            titleAttr = this.title;
        }
        this.setTitle(titleAttr);
        String descriptionAttr = typedArray.getString(R.styleable.SettingItem_description);
        if (descriptionAttr == null) {
            descriptionAttr = this.description;
        }
        this.setDescription(descriptionAttr);
        // The TypedArray is recycled only after both strings have been read from it.
        typedArray.recycle();
    }

    private final void populate() {
        // Stacks the row's children vertically.
        this.setOrientation(LinearLayout.VERTICAL);

        TextView textView = this.titleView;
        TextView descriptionView = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            textView = null;
        }

        textView.setText(this.title);

        TextView current = this.descriptionView;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
        } else {
            descriptionView = current;
        }

        String description = this.description;
        // A null description hides the view with GONE so it takes no space; a later setDescription
        // with a text shows it again.
        if (description == null) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(description);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Before the views are bound this only stores the value. After that, null hides the view with
     * GONE and any text shows it again.
     */
    public final void setDescription(String value) {
        this.description = value;
        if (this.descriptionView == null) {
            return;
        }

        TextView textView = this.descriptionView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            textView = null;
        }
        textView.setText(value);
        textView.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Null is rejected; an empty string is the way to show no title.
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
     * The layout resource inflated into the control container. It is read during the base
     * constructor, so it must not depend on subclass state.
     */
    public abstract int getInstrumentLayoutId();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
