/*
 * Adapts a key selector and a list into an index-to-key function.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

class ItemKeyMapper(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keySelector(items[index])
    }
}
