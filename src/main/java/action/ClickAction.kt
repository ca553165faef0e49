package action

/** A click handler with no arguments. */
typealias ClickAction = () -> Unit
