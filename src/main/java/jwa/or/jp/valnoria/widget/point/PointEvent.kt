/*
 * Click events that the point list screen sends to the view model's onEvent.
 */
package jwa.or.jp.valnoria.widget.point

sealed interface PointEvent {
    data object OnClickCurrentLocation : PointEvent

    data class OnClickPoint(val item: PointListItem) : PointEvent
}
