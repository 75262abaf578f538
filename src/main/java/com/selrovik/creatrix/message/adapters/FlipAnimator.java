/*
 * Plays a card flip between two views from four animator resources, running one "in" and one "out"
 * animation together so both views turn at the same time.
 */
package com.selrovik.creatrix.message.adapters;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.selrovik.creatrix.R;

class FlipAnimator {
    @SuppressWarnings("unused")
    private static String TAG = FlipAnimator.class.getSimpleName();

    /**
     * The animators are inflated anew on each call, so overlapping flips do not share animator
     * state.
     */
    public static void flipView(Context context, final View back, final View front, boolean showFront) {
        final AnimatorSet leftIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_in);
        final AnimatorSet rightOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_out);
        final AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_out);
        final AnimatorSet rightIn = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_in);

        final AnimatorSet showFrontAnim = new AnimatorSet();
        AnimatorSet showBackAnim = new AnimatorSet();

        leftIn.setTarget(back);
        rightOut.setTarget(front);
        showFrontAnim.playTogether(leftIn, rightOut);

        leftOut.setTarget(back);
        rightIn.setTarget(front);
        showBackAnim.playTogether(rightIn, leftOut);

        // showFront plays left-in on back with right-out on front; otherwise it plays right-in on
        // front with left-out on back. Only one of the two sets is started.
        if (showFront)
            showFrontAnim.start();
        else
            showBackAnim.start();
    }
}
