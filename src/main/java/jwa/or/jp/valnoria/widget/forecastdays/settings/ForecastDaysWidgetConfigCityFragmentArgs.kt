/*
 * Carries the city screen's two navigation arguments, prefId and prefName, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "prefId" and "prefName". The readers
 * fromBundle and fromSavedStateHandle rebuild the object. They throw IllegalArgumentException when
 * either key is absent or prefName is null, so values written by toBundle or toSavedStateHandle
 * come back unchanged through the matching reader.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForecastDaysWidgetConfigCityFragmentArgs(val prefId: Int, val prefName: String) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("prefId", this.prefId)
    result.putString("prefName", this.prefName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("prefId", this.prefId)
    result.set("prefName", this.prefName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForecastDaysWidgetConfigCityFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = ForecastDaysWidgetConfigCityFragmentArgs::class.java.classLoader
      val __prefId : Int
      // getInt returns 0 for a missing key, so containsKey is checked first to tell a missing key
      // from a real zero.
      if (bundle.containsKey("prefId")) {
        __prefId = bundle.getInt("prefId")
      } else {
        throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
      }
      val __prefName : String?
      if (bundle.containsKey("prefName")) {
        __prefName = bundle.getString("prefName")
        // A key that is present but holds null is also rejected, because prefName is non-null.
        if (__prefName == null) {
          throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
      }
      return ForecastDaysWidgetConfigCityFragmentArgs(__prefId, __prefName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ForecastDaysWidgetConfigCityFragmentArgs {
      val __prefId : Int?
      if (savedStateHandle.contains("prefId")) {
        // The handle stores boxed values, so prefId is read as Int? and a stored null is rejected
        // before it becomes the non-null Int.
        __prefId = savedStateHandle["prefId"]
        if (__prefId == null) {
          throw IllegalArgumentException("Argument \"prefId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
      }
      val __prefName : String?
      if (savedStateHandle.contains("prefName")) {
        __prefName = savedStateHandle["prefName"]
        if (__prefName == null) {
          throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
      }
      return ForecastDaysWidgetConfigCityFragmentArgs(__prefId, __prefName)
    }
  }
}
