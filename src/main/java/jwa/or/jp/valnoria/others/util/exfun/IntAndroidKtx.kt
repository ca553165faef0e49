/*
 * Converts between px and dp with the system display density, adding 0.5 before truncating:
 * 10.toPx() at density 2.625 gives 26.
 */
package jwa.or.jp.valnoria.others.util.exfun

import android.content.res.Resources

fun Int.toDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    val dp = (this / density + 0.5f).toInt()
    return dp
}

fun Int.toPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    val px = (this * density + 0.5f).toInt()
    return px
}
