/*
 * Binding adapters that take over android:onClick and android:visibility on any View. A visibility
 * change inflates an animator from resources, either the to-visible one or the to-gone one, and
 * applies the new visibility only when that animation ends or is cancelled. An unchanged
 * visibility is set directly with no animation. A null click listener leaves any existing listener
 * in place.
 */
package jwa.or.jp.valnoria.util.databinding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import jwa.or.jp.valnoria.MyApp;
import jwa.or.jp.valnoria.R;

import timber.log.Timber;

/**
 * DataBindingのViewヘルパー.
 */
public class ViewDataBindingAdapters {

    @BindingAdapter("android:onClick")
    public static void setOnClickListener(@NonNull View view, View.OnClickListener onClickListener) {

        // Null is ignored, so binding null never removes a listener set earlier.
        if (onClickListener != null) {

            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * 可視状態として設定
     */
    @BindingAdapter("android:visibility")
    public static void setAnimatedVisibility(final @NonNull View view, final int visibility) {

        if(visibility == View.VISIBLE) {

            Timber.d("setAnimatedVisibility: visibility == View.VISIBLE");
        } else if(visibility == View.INVISIBLE) {

            Timber.d("setAnimatedVisibility: visibility == View.INVISIBLE");
        } else if(visibility == View.GONE) {

            Timber.d("setAnimatedVisibility: visibility == View.GONE");
        }

        // すでに同じ可視状態の場合は、アニメーションさせない
        if(view.getVisibility() == visibility) {

            view.setVisibility(visibility);
            return;
        }

        // INVISIBLE and GONE share the to-gone animator; which of the two is applied depends only
        // on the captured visibility value at the end.
        AnimatorSet animatorSet;

        if (visibility == View.VISIBLE) {

            // INVISIBLE もしくは、GONE から VISIBLE に変わる（表示される）場合のアニメーション
            animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(MyApp.Companion.getInstance(), R.animator.visibility_to_visible);
        } else {

            // VISIBLE から　INVISIBLE or GONE に変わる（非表示になる）場合のアニメーション
            animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(MyApp.Companion.getInstance(), R.animator.visibility_to_gone);
        }

        // Each call inflates a fresh AnimatorSet, so views and repeated bindings never share
        // animator state.
        animatorSet.setTarget(view);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

                Timber.d("onAnimationStart()");
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                Timber.d("onAnimationEnd()");

                // The view keeps its old visibility while animating, so a hiding view stays drawn
                // until this point.
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                Timber.d("onAnimationCancel()");

                // Cancelling also applies the bound value, so an interrupted animation still
                // leaves the view in the intended state; Animator calls onAnimationEnd after a
                // cancel too, so the value is set twice with the same result.
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

                Timber.d("onAnimationRepeat()");
            }
        });

        // The start is posted to the next animation frame, so the view's visibility stays
        // unchanged until the animation has run.
        view.postOnAnimation(animatorSet::start);
    }
}
