/*
 * Does the same mapped lookup, but mapper and items are assigned after construction.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * 指定インデックスの要素を mapper で変換する
 */
internal class IndexedItemMapperLazy : (Int) -> Any? {


    /**
     * Both must be set before the first invoke, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var mapper: (Any?) -> Any?
    lateinit var items: List<Any?>
    override fun invoke(index: Int): Any? {
        return mapper((items[index]))
    }
}
