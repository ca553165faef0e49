/*
 * Pairs a shelter type with whether its filter is currently selected.
 */
package app.shelter

data class ShelterFilterUiState(
  val type: ShelterType,
  val isSelected: Boolean
)
