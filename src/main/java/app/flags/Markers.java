package app.flags;

import kotlin.L_2;

/**
 * Also final and empty, carrying nothing beyond its annotation.
 */
@L_2
public final class Markers {
}
