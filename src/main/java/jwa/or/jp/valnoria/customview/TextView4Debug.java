/*
 * Keeps every instance hidden and empty. Each constructor calls init, which sets the view GONE so
 * it takes no layout space. The empty setText override stops any text from being stored.
 */
package jwa.or.jp.valnoria.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * デバッグ用のTextView
 * テキストの設定を無視し、常に非表示となる
 */
public class TextView4Debug extends TextView {
    public TextView4Debug(Context context) {
        super(context);
        init();
    }

    public TextView4Debug(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextView4Debug(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The other setText overloads of TextView route through this one, so every text given to the
     * view is dropped.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
    }

    private void init() {
        setVisibility(View.GONE);
    }

}
