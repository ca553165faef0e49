/*
 * Base for per-frame work: by default, updates report success and nothing is drawn.
 */
package jwa.or.jp.valnoria.customview.fps;

import android.graphics.Canvas;

public abstract class Task {
    public boolean onUpdate() { return true; }
    public void onDraw(Canvas c) {}
}
