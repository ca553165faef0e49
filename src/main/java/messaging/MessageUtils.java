/*
 * Final class with no members besides its implicit default constructor.
 */
package messaging;

import kotlin.Metadata;

@Metadata
public final class MessageUtils {
}
