/*
 * Touch listener that recolours the touched view: DOWN or MOVE paints defColor, UP or any other
 * action paints downColor.
 */
package jwa.or.jp.valnoria.mvvm.view.listener;

import android.view.MotionEvent;
import android.view.View;

public class MyOnTouchListener implements View.OnTouchListener {
	private static final String TAG = MyOnTouchListener.class.getSimpleName();
	
	private int defColor;
	private int downColor;
	
	@SuppressWarnings("unused")
	private MyOnTouchListener(){}
	
	public MyOnTouchListener(int defColor, int downColor) {
		this.defColor = defColor;
		this.downColor = downColor;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            	v.setBackgroundColor(defColor);
                break;
            case MotionEvent.ACTION_UP:
            default:
            	v.setBackgroundColor(downColor);
                break;
        }
		
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs after the colour change.
		return false;
    }
}
