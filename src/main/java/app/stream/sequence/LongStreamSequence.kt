/*
 * Exposes a LongStream as a Sequence; the stream is consumed by the first iteration.
 */
package app.stream.sequence

import java.util.stream.LongStream

class LongStreamSequence(
    private val stream: LongStream,
) : Sequence<Long> {
    override fun iterator(): Iterator<Long> {
        return stream.iterator()
    }
}
