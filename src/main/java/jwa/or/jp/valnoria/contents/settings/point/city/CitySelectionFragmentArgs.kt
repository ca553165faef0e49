/*
 * Holds the prefecture id and name that the city selection screen receives as navigation
 * arguments. toBundle and fromBundle use the same keys, so a bundle written by one reads back
 * through the other.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.os.Bundle
import androidx.navigation.NavArgs

data class CitySelectionFragmentArgs(
    val prefId: Int,
    val prefName: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("prefId", this.prefId)
        result.putString("prefName", this.prefName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CitySelectionFragmentArgs {
            bundle.classLoader = CitySelectionFragmentArgs::class.java.classLoader
            val __prefId : Int
            // Both keys are required: a missing key throws IllegalArgumentException and no default
            // is applied.
            if (bundle.containsKey("prefId")) {
                __prefId = bundle.getInt("prefId")
            } else {
                throw IllegalArgumentException("Required argument \"prefId\" is missing and does not have an android:defaultValue")
            }
            val __prefName : String?
            if (bundle.containsKey("prefName")) {
                __prefName = bundle.getString("prefName")
                // getString gives null when the key holds null, so an explicit null is rejected
                // too, keeping prefName non-null.
                if (__prefName == null) {
                    throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
            }
            return CitySelectionFragmentArgs(__prefId, __prefName)
        }
    }
}
