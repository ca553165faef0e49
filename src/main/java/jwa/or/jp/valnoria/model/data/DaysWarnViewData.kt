/*
 * Derives the display fields of a warning label from one WarnType in the constructor. All fields
 * are read-only afterwards. The icon, text and colour come straight from the WarnType, while
 * visibility and the label shape are chosen here.
 */
package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.Drawable

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

class DaysWarnViewData(warnType: WarnType) {
    val warnType: WarnType
    val iconDrawable: Drawable?
    val isVisible: Boolean
    val labelDrawable: Drawable
    val warningText: String
    val warningTextColor: Int

    init {
        this.warnType = warnType
        this.iconDrawable = warnType.iconDrawable

        // Only NONE hides the label.
        isVisible = !(warnType == WarnType.NONE)

        labelDrawable = when (warnType) {
            WarnType.SPECIAL_WARN -> Utils.getDrawableResource(R.drawable.shape_special_warn_label)!!
            WarnType.WARN -> Utils.getDrawableResource(R.drawable.shape_warn_label)!!
            WarnType.ALERT -> Utils.getDrawableResource(R.drawable.shape_alert_label)!!
            // NONE reuses the alert shape. If Utils returns null for any shape, the !! operator
            // throws.
            WarnType.NONE -> Utils.getDrawableResource(R.drawable.shape_alert_label)!!
        }

        this.warningText = warnType.text
        this.warningTextColor = warnType.textColorInt
    }
}
