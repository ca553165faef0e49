/*
 * Carries the one navigation argument of the facility selection screen, a FacilityType that
 * defaults to FacilityType.non. It converts that argument to and from a Bundle or a
 * SavedStateHandle under the key "facilityType". Writers store the value as Parcelable when
 * FacilityType implements Parcelable and fall back to Serializable otherwise. Readers accept
 * either form. A missing key reads back as the default, while a key that holds null throws, so a
 * built instance never holds null.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.FacilityType

data class FacilitySelectionFragmentArgs(
    val facilityType: FacilityType = FacilityType.non
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the FacilityType class, not the value, so every call takes the same
        // branch. If FacilityType implements neither interface, the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java)) {
            result.putParcelable("facilityType", this.facilityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
            result.putSerializable("facilityType", this.facilityType as Serializable)
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back what is
     * written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java)) {
            result.set("facilityType", this.facilityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
            result.set("facilityType", this.facilityType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacilitySelectionFragmentArgs {
            // The class loader is set before any read so that the Bundle can resolve
            // FacilityType's class when it unmarshals the stored value.
            bundle.classLoader = FacilitySelectionFragmentArgs::class.java.classLoader
            val __facilityType : FacilityType?
            if (bundle.containsKey("facilityType")) {
                if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
                    // Both storage forms are read back with the same untyped get. The cast
                    // succeeds only if the stored object is a FacilityType and throws
                    // ClassCastException otherwise.
                    __facilityType = bundle.get("facilityType") as FacilityType?
                    if (__facilityType == null) {
                        throw IllegalArgumentException("Argument \"facilityType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FacilityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key means no argument was passed, so the declared default is used. For
                // example, an empty Bundle yields FacilitySelectionFragmentArgs(FacilityType.non).
                __facilityType = FacilityType.non
            }
            return FacilitySelectionFragmentArgs(__facilityType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FacilitySelectionFragmentArgs {
            // Follows fromBundle step for step except for the class loader setup. A missing key
            // gives FacilityType.non, and a stored null throws IllegalArgumentException.
            val __facilityType : FacilityType?
            if (savedStateHandle.contains("facilityType")) {
                if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
                    __facilityType = savedStateHandle.get<FacilityType?>("facilityType")
                    if (__facilityType == null) {
                        throw IllegalArgumentException("Argument \"facilityType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(FacilityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __facilityType = FacilityType.non
            }
            return FacilitySelectionFragmentArgs(__facilityType)
        }
    }
}
