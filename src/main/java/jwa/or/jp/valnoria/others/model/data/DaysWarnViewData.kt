package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.ColorInt

/**
 * warningTextColor is a packed ARGB color value, not a resource id.
 */
data class DaysWarnViewData(
    val warnType: WarnType,
    val isVisible : Boolean,
    val warningText: String,
    @ColorInt val warningTextColor: Int,
)
