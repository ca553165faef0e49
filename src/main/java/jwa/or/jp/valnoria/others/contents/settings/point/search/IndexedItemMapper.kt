/*
 * Returns the transform of the list element at the given index, and out-of-range indices throw.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(items[index])
}
