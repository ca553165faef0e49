/*
 * Wraps a shelter marker so the map clustering library can place, label and group it. Equality and
 * hash code both go through the wrapped marker, so two items with equal markers count as the same
 * item.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import app.shelter.ShelterMarker

internal class ShelterClusterItem(
    val point: ShelterMarker
) : ClusterItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShelterClusterItem) return false

        if (point != other.point) return false

        return true
    }

    override fun getPosition(): LatLng = point.let { LatLng(it.lat, it.lng) }

    /**
     * Area markers give their shelter types text as the snippet, and every other marker gives its
     * address.
     */
    override fun getSnippet(): String? = point.let {
        if (it is ShelterMarker.Area) {
            it.shelterTypesText
        } else {
            it.address
        }
    }

    override fun getTitle(): String? = point.name

    override fun getZIndex(): Float = 1.0f

    override fun hashCode(): Int {
        return point.hashCode()
    }

    override fun toString(): String {
        return "ShelterClusterItem(point=$point)"
    }
}
