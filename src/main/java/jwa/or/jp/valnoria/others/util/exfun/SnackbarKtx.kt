/*
 * Declares a Snackbar extension whose body is empty, so calling it leaves the Snackbar unchanged.
 */
package jwa.or.jp.valnoria.others.util.exfun

import com.google.android.material.snackbar.Snackbar

fun Snackbar.showWhenDebug() {
}
