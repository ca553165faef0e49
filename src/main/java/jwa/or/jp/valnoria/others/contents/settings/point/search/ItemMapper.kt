/*
 * Maps an index to the transformed list element, but both lateinit fields must be assigned before
 * invoke, or reading them throws.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal class ItemMapper protected constructor() : Function1<Int, Any?> {
    private lateinit var transform: Function1<Any?, Any?>
    private lateinit var items: List<Any?>

    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
