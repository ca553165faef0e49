/*
 * Maps a list index to a key by applying keySelector to that item; an out-of-range index throws.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

class ListItemKeyLambda(
    private val keySelector: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])
}
