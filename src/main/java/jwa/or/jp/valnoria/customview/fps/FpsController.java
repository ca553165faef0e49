/*
 * Measures and shows a frame rate. onUpdate is meant to be called once per frame: it counts calls
 * and, after every N of them, recomputes the rate from the wall-clock time they took. onDraw
 * writes the last computed rate as yellow text near the left edge, vertically centred.
 */
package jwa.or.jp.valnoria.customview.fps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import jwa.or.jp.valnoria.util.log.Logger;

public class FpsController extends Task {
    private static final String TAG = FpsController.class.getSimpleName();
    private static final int FONT_SIZE = 32;
    /**
     * Number of frames averaged per measurement window.
     */
    private static final int N = 60;
    private long _startTime = 0;
    private int _cnt = 0;
    private float _fps;
    private Paint _paint;

    public FpsController() {
        _paint = new Paint();
        _paint.setColor(Color.YELLOW);
        _paint.setTextSize(FONT_SIZE);

        _startTime = 0;
        _cnt = 0;
    }

    @Override
    public boolean onUpdate(){
        boolean isSuccess = false;
        try {
            if (_cnt == 0) {
                _startTime = System.currentTimeMillis();
            }
            if (_cnt == N) {
                long t = System.currentTimeMillis();
                // Average milliseconds per frame over the window, inverted: 60 frames in 1200 ms
                // gives 1000 / (1200 / 60) = 50.0. Until the first window completes, _fps stays at
                // its default 0.
                _fps = 1000f / ((t - _startTime) / (float)N);
                _cnt = 0;
                _startTime = t;
            }
            _cnt++;
            isSuccess = true;
        } catch(Exception ex) {
            Logger.e(TAG, ex.getMessage());
        }
        return isSuccess;
    }

    @Override
    public void onDraw(Canvas c) {
        // Baseline is half the canvas height plus half the font size, so the text sits roughly
        // centred on the middle line.
        c.drawText(String.format("%.1f", _fps), 5, (c.getHeight()/2) + FONT_SIZE/2, _paint);
    }
}
