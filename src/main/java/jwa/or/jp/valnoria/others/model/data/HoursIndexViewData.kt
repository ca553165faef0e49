/*
 * Holds one day's display data for an hourly index list, plus an observable checked state.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

data class HoursIndexViewData(
    val date: String,
    val isHolyDay: Boolean,
    val indexToMainPosition: Int,
    @DrawableRes val weatherIconId: Int,
    val dayOfWeek: String,
    val acc: String,
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it, and copies start unchecked.
     */
    private val _isChecked = MutableStateFlow(false)
    val isCheckedFlow = _isChecked.asStateFlow()

    val isChecked get() = _isChecked.value
    fun updateChecked(isChecked: Boolean) {
        _isChecked.tryEmit(isChecked)
    }
}
