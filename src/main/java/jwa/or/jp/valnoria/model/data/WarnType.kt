/*
 * Maps each warning level to its display text, background color, text color and icon, all read
 * through Utils when each constant is built; NONE supplies the trans color, the transparency
 * drawable and empty text so that even no level has a value for every property.
 */
package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.Drawable

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

enum class WarnType {
    SPECIAL_WARN {
        override val colorInt: Int = Utils.getColorResource(R.color.special_warn)
        override val text: String = "特別警報"
        // The !! throws if the drawable lookup returns null, and because this runs during enum
        // initialization the failure surfaces on first use of any WarnType constant.
        override val iconDrawable: Drawable = Utils.getDrawableResource(R.drawable.btn_special_warn)!!
        override val textColorInt: Int = Utils.getColorResource(R.color.special_warn_text_color)
    },

    WARN {
        override val colorInt: Int = Utils.getColorResource(R.color.warn)
        override val text: String = "警報"
        override val iconDrawable: Drawable = Utils.getDrawableResource(R.drawable.btn_warn)!!
        override val textColorInt: Int = Utils.getColorResource(R.color.warn_text_color)
    },

    ALERT {
        override val colorInt: Int = Utils.getColorResource(R.color.alert)
        override val text: String = "注意報"
        override val iconDrawable: Drawable = Utils.getDrawableResource(R.drawable.btn_alert)!!
        override val textColorInt: Int = Utils.getColorResource(R.color.alert_text_color)
    },

    NONE {
        override val colorInt: Int = Utils.getColorResource(R.color.trans)
        override val text: String = ""
        override val iconDrawable: Drawable = Utils.getDrawableResource(R.drawable.transparency)!!
        override val textColorInt: Int = Utils.getColorResource(R.color.trans)
    };

    /**
     * Every constant must override all four abstract values, so adding a level means supplying
     * each of them.
     */
    abstract val text: String
    abstract val iconDrawable: Drawable
    abstract val colorInt: Int
    abstract val textColorInt: Int
}
