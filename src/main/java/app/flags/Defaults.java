/*
 * Empty final class whose only content is the Kotlin Metadata annotation.
 */
package app.flags;

import kotlin.Metadata;

@Metadata
public final class Defaults {
}
