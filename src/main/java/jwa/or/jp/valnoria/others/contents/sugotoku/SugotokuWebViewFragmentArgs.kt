/*
 * Carries one required url argument for a navigation destination, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "url". The to-methods write the key as is, and the
 * from-methods read it back. The from-methods throw IllegalArgumentException when the key is
 * absent or holds null, so a built instance never holds a null url. A value written by toBundle or
 * toSavedStateHandle always reads back unchanged.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SugotokuWebViewFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SugotokuWebViewFragmentArgs {
            // The bundle's class loader is set before any read so that unparceling resolves
            // classes with this class's loader.
            bundle.classLoader = SugotokuWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key can be present with a null value; that case throws here, separately from
                // the missing-key case below.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return SugotokuWebViewFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SugotokuWebViewFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // A SavedStateHandle read is untyped, so the value is taken as String? and then
                // checked for null the same way as in fromBundle.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return SugotokuWebViewFragmentArgs(__url)
        }
    }
}
