/*
 * Pairs a disaster type with a link that may be null.
 */
package app.eltavik

data class EltavikInformationModel(
    val type: DisasterType,
    val url: String?,
)
