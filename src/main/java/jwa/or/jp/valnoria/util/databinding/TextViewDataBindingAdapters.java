/*
 * Binding adapter for a "text" attribute of int type, passed to TextView.setText(int), which
 * treats the value as a string resource id.
 */
package jwa.or.jp.valnoria.util.databinding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * DataBindingのTextViewヘルパー.
 */
public class TextViewDataBindingAdapters {

    /**
     * 文字列の設定
     */
    @BindingAdapter({"text"})
    public static void setText(TextView textView, int text) {

        textView.setText(text);
    }
}
