package app.flags;

import kotlin.L_2;

/**
 * Final and empty, with no fields or methods, and it cannot be subclassed.
 */
@L_2
public final class Defaults {
}
