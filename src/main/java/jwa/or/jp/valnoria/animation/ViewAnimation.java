/*
 * Spins a view about its centre forever and stops it again; both calls post their work to the
 * view, so they run on the UI thread in the order queued.
 */
package jwa.or.jp.valnoria.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 汎用的にアニメーションする
 */

public class ViewAnimation {

    /**
     * private
     */
    private ViewAnimation() {
    }

    /**
     * ビューを中心で回転させ続ける
     */
    public static void startRollingView(final View view) {
        view.post(() -> {
            // The pivot is half the view's size when the runnable runs: a 96x48 view turns about
            // (48, 24).
            RotateAnimation rotate = new RotateAnimation(0f, 360f, view.getWidth() / 2,
                    view.getHeight() / 2);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            view.setAnimation(rotate);
            view.startAnimation(view.getAnimation());
        });
    }

    /**
     * アニメーション終了する
     */
    public static void stopRollingView(final View view) {
        view.post(() -> {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
        });
    }
}
