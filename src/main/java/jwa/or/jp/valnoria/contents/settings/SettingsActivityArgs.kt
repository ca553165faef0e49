/*
 * Carries the settings transition type as navigation arguments and converts it to and from a
 * Bundle under the key "transitionType", defaulting to NONE.
 */
package jwa.or.jp.valnoria.contents.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class SettingsActivityArgs(val transitionType: SettingsActivity.TransitionType = SettingsActivity.TransitionType.NONE) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Kotlin enums are Serializable and not Parcelable, so the putSerializable branch is the
        // one taken.
        if (Parcelable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java)) {
            result.putParcelable("transitionType", this.transitionType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java)) {
            result.putSerializable("transitionType", this.transitionType as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsActivityArgs {
            // The class loader is set before reading so the bundle can deserialize the enum class.
            bundle.classLoader = SettingsActivityArgs::class.java.classLoader
            val __transitionType: SettingsActivity.TransitionType
            // A missing key yields NONE, matching the constructor default; a key that is present
            // but holds null throws IllegalArgumentException.
            if (bundle.containsKey("transitionType")) {
                if (Parcelable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java) || Serializable::class.java.isAssignableFrom(SettingsActivity.TransitionType::class.java)) {
                    __transitionType = bundle.get("transitionType") as SettingsActivity.TransitionType?
                            ?: throw IllegalArgumentException("Argument \"transitionType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SettingsActivity.TransitionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __transitionType = SettingsActivity.TransitionType.NONE
            }
            return SettingsActivityArgs(__transitionType)
        }
    }
}
