/*
 * Fixes a CurveAnimator to duration 4000 with EasingFunction(4) and adds no behaviour.
 */
package ui.animation;

import animator.CurveAnimator;

import easing.EasingFunction;

public final class LoadingCellAnimator extends CurveAnimator {

    public LoadingCellAnimator() {
        super(4000L, new EasingFunction(4));
    }
}
