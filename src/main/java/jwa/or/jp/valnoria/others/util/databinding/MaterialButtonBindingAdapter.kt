/*
 * Switches a MaterialButton between a normal state and a progress state. The normal state shows
 * the given icon and text. The progress state shows a spinning CircularProgressDrawable and the
 * progressing text. The one extension function replaces the icon and text on every binding call,
 * then attaches a Drawable.Callback so the icon can redraw itself.
 */
package jwa.or.jp.valnoria.others.util.databinding

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import jwa.or.jp.valnoria.others.R
import timber.log.Timber

/**
 * MaterialButtonの画像とテキストをプログレス中かどうかによって状態を変える
 *
 * requireAllをtrueにしないと全てのパラメータ指定してもエラーになる。
 * 省略するとその引数はデフォルトの値になる
 */
@BindingAdapter(
        value = [
            "ProgressButton_isShowProgress",
            "ProgressButton_icon",
            "ProgressButton_text",
            "ProgressButton_progressingText"
        ],
        requireAll = true
)
/**
 * Because requireAll is true, data binding applies this adapter only when all four attributes are
 * set on the element.
 */
fun MaterialButton.setShowProgress(
        p_isShowProgress: Boolean = false,
        p_icon: Drawable,
        p_text: String,
        p_progressingText: String
) {

    Timber.d("setShowProgress() $p_isShowProgress, $p_icon, $p_text, $p_progressingText")

    // The icon starts as the bound drawable and is replaced only when progress is on.
    var icon: Drawable? = p_icon
    if (p_isShowProgress) {
        // プログレスを表示するための回転する作図
        icon = CircularProgressDrawable(context).apply {
            // プログレスの大きさ
            setStyle(CircularProgressDrawable.DEFAULT)
            // colorSchemeColors: 回転するプログレスの外枠の色
            setColorSchemeColors(ContextCompat.getColor(context, R.color.m3_sys_tertiary))
            // start() begins the rotation, but frames only reach the screen through the callback
            // attached below.
            start()
        }
    }

    // The icon is set before the text, and the callback is attached after both. The callback goes
    // on whatever this.icon returns at that point, whether it is the spinner or the plain icon.
    setIcon(icon)
    setText(
            if (p_isShowProgress) {
                p_progressingText
            } else {
                p_text
            }
    )


    // callback を用意しないとAnimation の表示ができない
    if (this.icon != null) {
        // Only invalidateDrawable does work: it redraws the button. The schedule and unschedule
        // calls are ignored, so each frame depends on the drawable asking for invalidation.
        this.icon?.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            }
        }
    }
}
