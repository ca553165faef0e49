/*
 * Exposes an untyped Stream as a Sequence that can be iterated only once.
 */
package app.stream.sequence

import java.util.stream.Stream

class StreamSequence(
    private val stream: Stream<Any>,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return stream.iterator()
    }
}
