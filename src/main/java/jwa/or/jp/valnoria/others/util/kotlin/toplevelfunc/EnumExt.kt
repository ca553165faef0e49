package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

/**
 * Int型からEnum型へ変換する
 * @param T:Enum
 * @receiver 変換するInt
 * @param enumClass Enumのクラスを指定して下さい
 */
fun <T> Int?.toEnum(enumClass: Class<T>): T? = this?.let { enumClass.enumConstants!![it] }
