/*
 * Gives the Slider a two-way binding attribute, gouuTimeSliderValue, that holds an Int. Bound
 * values are pushed in as floats, the inverse adapter reads the value truncated to Int, and the
 * change listener tells binding when to read again.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.google.android.material.slider.Slider

import kotlin.jvm.JvmStatic

object GouuTimeSliderBindingAdapter {
    @BindingAdapter("gouuTimeSliderValue")
    @JvmStatic
    fun bindSliderValue(slider: Slider, value: Int?) {
        // Equal values are skipped so that setting the slider does not fire its listener back into
        // binding; a null value leaves the slider as it is.
        if (value != null && slider.value != value.toFloat()) {
            slider.value = value.toFloat()
        }
    }

    @InverseBindingAdapter(
        attribute = "gouuTimeSliderValue"
    )
    @JvmStatic
    fun bindSliderValueInverse(slider: Slider) = slider.value.toInt()

    @BindingAdapter("gouuTimeSliderValueAttrChanged")
    @JvmStatic
    fun bindListeners(slider: Slider, valueAttrChanged: InverseBindingListener?) {
        slider.addOnChangeListener { _, _, _ ->
            valueAttrChanged?.onChange()
        }
    }
}
