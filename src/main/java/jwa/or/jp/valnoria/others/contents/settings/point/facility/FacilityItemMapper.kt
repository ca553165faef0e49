/*
 * Maps an index to the transformed list element, and an out-of-range index throws.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

internal class FacilityItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
