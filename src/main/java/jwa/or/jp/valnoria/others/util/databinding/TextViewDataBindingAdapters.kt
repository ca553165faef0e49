/*
 * Lets `android:text` take a string resource id, which is passed to TextView.setText(Int).
 */
package jwa.or.jp.valnoria.others.util.databinding

import android.widget.TextView
import androidx.databinding.BindingAdapter

class TextViewDataBindingAdapters {
    companion object {
        @BindingAdapter(value = ["android:text"])
        @JvmStatic
        fun setText(textViewView: TextView, resource: Int) {
            textViewView.setText(resource)
        }
    }
}
