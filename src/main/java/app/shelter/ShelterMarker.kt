/*
 * Describes the shelter markers placed on a map, each carrying an icon resource, name, address,
 * coordinates and the shelter types it serves.
 */
package app.shelter

import androidx.annotation.DrawableRes
import jwa.or.jp.valnoria.others.AppResources

sealed class ShelterMarker {
    abstract val iconRes: Int
    abstract val name: String
    abstract val address: String
    abstract val lat: Double
    abstract val lng: Double
    abstract val shelterTypes: List<ShelterType>

    /**
     * Defaults to the center icon and to a type list holding only ShelterType.CENTER.
     */
    data class Center(
        @DrawableRes override val iconRes: Int = AppResources.DrawableIds.SHELTER_CENTER_ICON,
        override val name: String,
        override val address: String,
        override val lat: Double,
        override val lng: Double,
        override val shelterTypes: List<ShelterType> = listOf(ShelterType.CENTER)
    ) : ShelterMarker()

    /**
     * Uses the area icon by default; the caller must supply the type list.
     */
    data class Area(
        @DrawableRes override val iconRes: Int = AppResources.DrawableIds.SHELTER_AREA_ICON,
        override val name: String,
        override val address: String,
        override val lat: Double,
        override val lng: Double,
        override val shelterTypes: List<ShelterType>
    ) : ShelterMarker() {
        // Joins each type's label with newlines, so two types yield "label1\nlabel2" and an empty
        // list yields an empty string; being declared in the body, it is left out of equals,
        // hashCode, copy and toString.
        val shelterTypesText = shelterTypes.joinToString(separator = "\n") {
            it.label
        }
    }
}
