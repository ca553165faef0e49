/*
 * Exposes a DoubleStream as a Sequence of boxed doubles; it can be iterated only once.
 */
package app.stream.sequence

import java.util.stream.DoubleStream

class DoubleStreamSequence(
    private val stream: DoubleStream,
) : Sequence<Double> {
    override fun iterator(): Iterator<Double> {
        return stream.iterator()
    }
}
