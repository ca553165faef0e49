/*
 * Reads a Serializable value of type T from a Bundle or Intent, where reified T supplies the
 * class. On API 33 and above the typed getter is used. Older releases use the deprecated untyped
 * getter and cast the result.
 */
package jwa.or.jp.valnoria.others.util.exfun

import android.content.Intent
import android.os.Build
import android.os.Bundle

import java.io.Serializable

inline fun <reified T : Serializable> Bundle.getSerializable(key: String): T? {
    // On older releases the cast to reified T throws ClassCastException if the stored value is not
    // a T.
    val result: T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getSerializable(
            key,
            T::class.java
        )
        else -> @Suppress("DEPRECATION") (this.getSerializable(key) as T?)
    }
    return result
}

inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    val result: T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getSerializableExtra(
            key,
            T::class.java
        )
        else -> @Suppress("DEPRECATION") (this.getSerializableExtra(key) as T?)
    }
    return result
}
