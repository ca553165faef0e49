/*
 * Carries the facility type handed to the facility selection screen and converts it to and from a
 * Bundle under the key "facilityType". toBundle writes the value as a Parcelable or a
 * Serializable, depending on which of the two FacilityType implements. fromBundle reads it back
 * and falls back to FacilityType.non when the key is absent.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.model.data.FacilityType

data class FacilitySelectionFragmentArgs(
	val facilityType: FacilityType = FacilityType.non
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// The branch is chosen by FacilityType's class, not by the value, so it is the same on
		// every call; if FacilityType implements neither interface, the returned Bundle is empty.
		if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java)) {
			result.putParcelable("facilityType", this.facilityType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
			result.putSerializable("facilityType", this.facilityType as Serializable)
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FacilitySelectionFragmentArgs {
			// Setting the class loader lets the bundle unmarshal the app's own FacilityType class.
			bundle.classLoader = FacilitySelectionFragmentArgs::class.java.classLoader
			val __facilityType : FacilityType
			if (bundle.containsKey("facilityType")) {
				if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java) ||
						Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
					// A key that is present but holds null throws instead of taking the default.
					__facilityType = bundle.get("facilityType") as FacilityType?
							?: throw IllegalArgumentException("Argument \"facilityType\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(FacilityType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing key yields non, which matches the constructor default.
				__facilityType = FacilityType.non
			}
			return FacilitySelectionFragmentArgs(__facilityType)
		}
	}
}
