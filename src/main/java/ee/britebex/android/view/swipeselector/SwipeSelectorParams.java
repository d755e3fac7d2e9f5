package ee.britebex.android.view.swipeselector;

import android.content.Context;

import ee.britebex.android.view.ViewParams;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The selector's labels, selection and callbacks.
 */
public final class SwipeSelectorParams extends ViewParams {

    private List<String> labels = Collections.emptyList();
    private int selection;
    private Function1 onSelectionChanged;
    private InteractionListener interactionListener;

    public SwipeSelectorParams(Context context) {
        super(context);
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public Function1 getOnSelectionChanged() {
        return onSelectionChanged;
    }

    public void setOnSelectionChanged(Function1 onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public int getFirstIndex() {
        return 0;
    }

    public int getLastIndex() {
        return labels.size() - 1;
    }

    public boolean isAtFirst() {
        return selection == getFirstIndex();
    }

    public boolean isAtLast() {
        return selection == getLastIndex();
    }

    public boolean isLeftArrowDisabled() {
        return isAtFirst() || labels.size() < 2;
    }

    public boolean isRightArrowDisabled() {
        return isAtLast() || labels.size() < 2;
    }
}
