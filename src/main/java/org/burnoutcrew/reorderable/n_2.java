/*
 * Empty final class carrying only Kotlin metadata, with no members.
 */
package org.burnoutcrew.reorderable;

import kotlin.Metadata;

@Metadata
public final class n_2 {
}
