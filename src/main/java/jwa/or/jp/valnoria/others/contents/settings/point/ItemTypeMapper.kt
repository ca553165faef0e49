/*
 * Adapts a type selector and a list into an index-to-type function.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

class ItemTypeMapper(
    private val typeSelector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return typeSelector(items[index])
    }
}
