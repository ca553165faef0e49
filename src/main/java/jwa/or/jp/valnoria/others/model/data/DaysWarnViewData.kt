/*
 * Holds the warning banner state; every field has a default, so DaysWarnViewData() is a hidden,
 * empty banner with WarnType.NONE and colour 0.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.ColorInt

data class DaysWarnViewData(
    val warnType: WarnType = WarnType.NONE,
    val isVisible : Boolean = false,
    val warningText: String = "",
    @ColorInt val warningTextColor: Int = 0,
)
