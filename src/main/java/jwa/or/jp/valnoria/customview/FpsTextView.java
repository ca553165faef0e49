/*
 * Estimates the frame rate from how often this view redraws and shows the highest and lowest of
 * its recent samples as its own text. onDraw counts draws, and once at least INTERVAL ms have
 * passed it turns the count into a sample in a sliding window, then posts calcFPS to format the
 * window.
 */
package jwa.or.jp.valnoria.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedList;

import jwa.or.jp.valnoria.util.log.Logger;

public class FpsTextView extends TextView {
    /**
     * Number of most recent samples kept; the oldest are dropped first.
     */
    public final static int LIST_SIZE = 4;

    public final static int INTERVAL = 500;

    private long mTime = 0;
    private int mCount = 0;
    private LinkedList<Float> mFpsList = new LinkedList<>();


    @SuppressWarnings("unused")
    public FpsTextView(Context context) {
        this(context, null);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.YELLOW);
    }

    @SuppressWarnings("WeakerAccess")
    public FpsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.YELLOW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.d("onDraw", "onDraw");

        long time = System.currentTimeMillis();
        if ((time - mTime) >= INTERVAL) {
            // Draws per second over the elapsed span: 30 counted draws over 500 ms give
            // 30*1000/500 = 60. Because mTime starts at 0, the first draw takes this branch.
            final float fps = (float)(mCount * 1000) / (time - mTime);
            mFpsList.offer(fps);
            while (mFpsList.size() > LIST_SIZE) {
                mFpsList.remove();
            }
            mTime = time;
            mCount = 0;
            // calcFPS runs later from the view's message queue rather than inside onDraw. By then
            // the list holds at least the sample just offered, so its array is never empty.
            post(new Runnable() {
                @Override
                public void run() {
                    calcFPS();
                }
            });
        } else {
            mCount ++;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Logger.d("onDraw", "dispatchDraw");
    }

    // 直近の FPS 記録から最高値と最低値を表示する
    private void calcFPS() {
        Float[] fpss = mFpsList.toArray(new Float[0]);
        Arrays.sort(fpss);
        String max = String.format("%04.02f", fpss[fpss.length-1]);
        String min = String.format("%04.02f ", fpss[0]);
        setText("最高:" + max + "\n" + "最低:" + min);
    }
}
