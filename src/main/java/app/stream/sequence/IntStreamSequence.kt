/*
 * Exposes an IntStream as a Sequence; a second iteration throws IllegalStateException.
 */
package app.stream.sequence

import java.util.stream.IntStream

class IntStreamSequence(
    private val stream: IntStream,
) : Sequence<Int> {
    override fun iterator(): Iterator<Int> {
        return stream.iterator()
    }
}
