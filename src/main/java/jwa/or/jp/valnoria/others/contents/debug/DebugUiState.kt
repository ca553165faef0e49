package jwa.or.jp.valnoria.others.contents.debug

/** The debug menu's state: the label of the billing state that RevenueCat last reported. */
data class DebugUiState(val label: String = "") {
    val displayText: String get() = label
}
