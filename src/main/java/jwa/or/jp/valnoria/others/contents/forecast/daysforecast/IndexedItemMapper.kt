/*
 * Returns the element at an index passed through mapper.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * 指定インデックスの要素を mapper で変換する
 */
internal class IndexedItemMapper(
	private val mapper: (Any?) -> Any?,
	private val items: List<Any?>
) :
	(Int) -> Any? {
	override fun invoke(index: Int): Any? {
		// Indexes outside items throw IndexOutOfBoundsException.
		return mapper((items[index]))
	}
}
