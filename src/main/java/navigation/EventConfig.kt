package navigation

import app.navigation.ScreenParameter

/** The navigation routes: the same sealed family as [ScreenParameter]. */
typealias EventConfig = ScreenParameter
