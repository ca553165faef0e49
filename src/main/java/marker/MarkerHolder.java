/*
 * Final class carrying Kotlin metadata and declaring no members.
 */
package marker;

import kotlin.Metadata;

@Metadata
public final class MarkerHolder {
}
