/*
 * Empty final class with only the Kotlin Metadata annotation and no members.
 */
package app.flags;

import kotlin.Metadata;

@Metadata
public final class Markers {
}
