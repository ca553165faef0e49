/*
 * Holds View binding adapters for an optional click listener and for a visibility change that
 * fades in or out. The visibility adapter inflates a fade animator and aims it at the view. It
 * assigns the target visibility only when the animation ends or is cancelled. Starting the
 * animator is deferred to the next animation frame through postOnAnimation.
 */
package jwa.or.jp.valnoria.others.util.databinding

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import androidx.databinding.BindingAdapter
import jwa.or.jp.valnoria.others.R
import timber.log.Timber

class ViewDataBindingAdapters {
    companion object {

        /*
        * ClickListener を対応させた。
        * */
        @BindingAdapter("app:onClickListener")
        @JvmStatic
        fun setOnClickListener(
            view: View,
            onClickListener: View.OnClickListener?
        ) {
            // A null listener leaves any listener already on the view in place; it is not cleared.
            onClickListener?.let {
                view.setOnClickListener(it)
            }
        }


        /**
         * 表示状態の変化をアニメーションでBindingAdapterで設定する
         * */
        @BindingAdapter("app:animatedVisibility")
        @JvmStatic
        fun setAnimatedVisibility(
            view: View,
            visibility: Int
        ) {

            // These branches only log; values other than the three constants fall through
            // silently.
            when (visibility) {
                View.VISIBLE -> Timber.d("setAnimatedVisibility: visibility == View.VISIBLE")
                View.INVISIBLE -> Timber.d("setAnimatedVisibility: visibility == View.INVISIBLE")
                View.GONE -> Timber.d("setAnimatedVisibility: visibility == View.GONE")
            }

            // 現在の表示状態と同じならアニメーションしない
            if (view.visibility == visibility) {
                view.visibility = visibility
                return
            }

            // Any target other than VISIBLE, meaning INVISIBLE or GONE, uses the same fade-out
            // animator.
            val animResource = if (visibility == View.VISIBLE) {
                // 「表示」させるなら、「非表示」から徐々にalphaが1.0fまで大きくなるアニメーション
                R.animator.visibility_to_visible
            } else {
                // 「非表示」させるなら、「表示中」から徐々にalphaが0.0fまで小さくなるアニメーション
                R.animator.visibility_to_gone
            }
            val animator = AnimatorInflater.loadAnimator(view.context, animResource).apply {
                // アニメーションの作用する対象を指定する。対象はView
                setTarget(view)

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Timber.d("onAnimationStart()")
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            Timber.d("onAnimationEnd()")
                            // The view keeps its old visibility for the whole animation and takes
                            // the new value only here.
                            view.visibility = visibility
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            Timber.d("onAnimationCancel()")
                            // Cancellation also applies the target, so the visibility still ends
                            // at the requested value.
                            view.visibility = visibility
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                            Timber.d("onAnimationRepeat()")
                        }


                    }
                )
            }

            // アニメーションの開始
            view.postOnAnimation { animator.start() }
        }
    }
}
