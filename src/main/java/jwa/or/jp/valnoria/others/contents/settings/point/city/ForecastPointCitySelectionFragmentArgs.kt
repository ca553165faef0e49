/*
 * Carries a prefecture id and name as a pair of required values and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "prefId" and "prefName". toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so a key renamed on one side
 * breaks its reader. Each reader throws IllegalArgumentException rather than falling back to a
 * default when either key is absent or holds null.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

// 引数を受け取る側
data class ForecastPointCitySelectionFragmentArgs(
    val prefId: Int,
    val prefName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must stay identical to the ones fromBundle checks, or a round trip through
        // the Bundle throws.
        result.putInt("prefId", this.prefId)
        result.putString("prefName", this.prefName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The handle stores values untyped by key, so fromSavedStateHandle has to read them back
        // as nullable and check them itself.
        result["prefId"] = this.prefId
        result["prefName"] = this.prefName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForecastPointCitySelectionFragmentArgs {
            bundle.classLoader = ForecastPointCitySelectionFragmentArgs::class.java.classLoader
            val __prefId : Int
            // Presence is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            if (bundle.containsKey("prefId")) {
                __prefId = bundle.getInt("prefId")
            } else {
                throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
            }
            val __prefName : String?
            if (bundle.containsKey("prefName")) {
                __prefName = bundle.getString("prefName")
                // A key can exist while holding null, so presence alone does not guarantee a
                // usable name.
                if (__prefName == null) {
                    throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
            }
            return ForecastPointCitySelectionFragmentArgs(__prefId, __prefName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForecastPointCitySelectionFragmentArgs {
            val __prefId : Int?
            if (savedStateHandle.contains("prefId")) {
                // Read as Int? because the handle can hold null under a present key; such a value
                // is rejected below rather than turned into 0.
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
            // Both values have passed their checks here, so the constructor gets a non-null Int
            // and String.
            return ForecastPointCitySelectionFragmentArgs(__prefId, __prefName)
        }
    }
}
