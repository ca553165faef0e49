// AbstractPlatformRandom is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A Kotlin Random backed by the calling thread's ThreadLocalRandom.
 */
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * from is inclusive and until is exclusive, and from must be below until.
     */
    override fun nextInt(
        from: Int,
        until: Int,
    ) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(
        from: Long,
        until: Long,
    ) = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * The generator is looked up on each access instead of being cached, so each thread uses its
     * own.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
