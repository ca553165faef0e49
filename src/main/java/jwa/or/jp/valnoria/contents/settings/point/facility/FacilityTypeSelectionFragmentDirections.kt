/*
 * Builds the navigation action from the facility type selection screen to the facility selection
 * screen. It packs the chosen facility type into the arguments under the same "facilityType" key
 * and with the same Parcelable/Serializable choice that FacilitySelectionFragmentArgs.fromBundle
 * reads back. The private constructor leaves the companion factory as the only entry point.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.FacilityType

class FacilityTypeSelectionFragmentDirections private constructor() {
	/**
	 * This class is private, so callers see only the NavDirections interface returned by the
	 * factory.
	 */
	private data class ActionPointRegistrationFacilityTypeSelectionFragmentToPointRegistrationFacilitySelectionFragment(
		val facilityType: FacilityType = FacilityType.non
	) : NavDirections {
		/**
		 * Each read of this getter builds a fresh Bundle from facilityType.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(FacilityType::class.java)) {
					result.putParcelable("facilityType", this.facilityType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(FacilityType::class.java)) {
					result.putSerializable("facilityType", this.facilityType as Serializable)
				}
				return result
			}

		/**
		 * This id must match the action in the navigation graph that the controller passes to
		 * navigate.
		 */
		override val actionId: Int
			get() = R.id.action_pointRegistrationFacilityTypeSelectionFragment_to_pointRegistrationFacilitySelectionFragment
	}

	companion object {
		/**
		 * Calling it with no argument passes non, the same default the receiving args use.
		 */
		fun actionPointRegistrationFacilityTypeSelectionFragmentToPointRegistrationFacilitySelectionFragment(
			facilityType: FacilityType = FacilityType.non
		): NavDirections =
		  ActionPointRegistrationFacilityTypeSelectionFragmentToPointRegistrationFacilitySelectionFragment(
			facilityType)
	}
}
