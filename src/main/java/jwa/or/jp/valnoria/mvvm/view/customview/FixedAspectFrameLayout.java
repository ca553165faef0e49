package jwa.or.jp.valnoria.mvvm.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * Frame layout whose height follows its width, or width follows height, by a fixed ratio.
 * mAspectRate is the long side over the short side, read from the fw_FixedAspectFrameLayout
 * attribute, with a default of 1.0 (square).
 */
public class FixedAspectFrameLayout extends FrameLayout {

    private static final String TAG = FixedAspectFrameLayout.class.getSimpleName();

    private float mAspectRate;      // 短辺を１とした時の長辺の長さ

    public FixedAspectFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable is the ratio attribute. The TypedArray must be recycled after
        // the read and not touched afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.fw_FixedAspectFrameLayout);
        // Retrieve attributes
        mAspectRate = typedArray.getFloat(0, 1.0f);
        Logger.d(TAG + ":FixedAspectFrameLayout()", "mAspectRate = " + mAspectRate);
        typedArray.recycle();
    }

    /**
     * Custom onMeasure handler.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthMode  = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only the width is fixed, so the height is derived from it. For example, width 300 at a
        // rate of 1.5 gives height 450. The int cast truncates, so 301 gives 451.
        if(widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            // The width has been specified exactly, height set to it with aspect ratio as height.
            Logger.d(TAG + ":onMeasure()", "1");
            // 短辺をベースにした高さを求める
            int height = (int)(View.MeasureSpec.getSize(widthMeasureSpec) * mAspectRate);
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        } else if(widthMode != View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            // The height has been specified exactly, width set to it with aspect ratio as width.
            Logger.d(TAG + ":onMeasure()", "2");
            // 短辺をベースにした幅を求める
            int width  = (int)(View.MeasureSpec.getSize(heightMeasureSpec) / mAspectRate);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);

        } else {
            // Otherwise, width is actual size, height set by aspect ratio.
            // 短辺をベースにした高さを求める
            int height = (int)(View.MeasureSpec.getSize(widthMeasureSpec) * mAspectRate);
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            Logger.d(TAG + ":onMeasure()", "3");
        }
    }
}
