/*
 * Carries the detailCode argument for an error dialog destination, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "detailCode". Unlike url in
 * SugotokuWebViewFragmentArgs, detailCode may be null. The from-methods only require the key to be
 * present and pass a null value through. So toBundle with a null code writes the key, and
 * fromBundle then returns an instance whose code is null.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SugotokuErrorDialogFragmentArgs(
    val detailCode: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("detailCode", this.detailCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("detailCode", this.detailCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SugotokuErrorDialogFragmentArgs {
            bundle.classLoader = SugotokuErrorDialogFragmentArgs::class.java.classLoader
            val __detailCode : String?
            if (bundle.containsKey("detailCode")) {
                // getString yields null for a stored null, and that null is kept as a valid value.
                __detailCode = bundle.getString("detailCode")
            } else {
                // An absent key still throws even though the value is nullable, because the
                // argument is required rather than defaulted.
                throw IllegalArgumentException("Required argument \"detailCode\" is missing and does not have an android:defaultValue")
            }
            return SugotokuErrorDialogFragmentArgs(__detailCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SugotokuErrorDialogFragmentArgs {
            val __detailCode : String?
            if (savedStateHandle.contains("detailCode")) {
                // The untyped read is assigned to String? with no null check, matching fromBundle.
                __detailCode = savedStateHandle["detailCode"]
            } else {
                throw IllegalArgumentException("Required argument \"detailCode\" is missing and does not have an android:defaultValue")
            }
            return SugotokuErrorDialogFragmentArgs(__detailCode)
        }
    }
}
