/*
 * Carries the one required integer argument, amedasCode, for a navigation destination, and
 * converts it to and from a Bundle and a SavedStateHandle under the same "amedasCode" key. Both
 * readers throw IllegalArgumentException when the key is absent, because no default value exists.
 * The SavedStateHandle reader also rejects a key that is stored with a null value. Writing with
 * toBundle and reading back with fromBundle gives an equal instance.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveNearFragmentArgs(
    val amedasCode: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("amedasCode", this.amedasCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["amedasCode"] = this.amedasCode
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveNearFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.setClassLoader(LiveNearFragmentArgs::class.java.classLoader)
            val __amedasCode : Int
            if (bundle.containsKey("amedasCode")) {
                __amedasCode = bundle.getInt("amedasCode")
            } else {
                throw IllegalArgumentException("Required argument \"amedasCode\" is missing and does not have an android:defaultValue")
            }
            return LiveNearFragmentArgs(__amedasCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LiveNearFragmentArgs {
            val __amedasCode : Int?
            if (savedStateHandle.contains("amedasCode")) {
                __amedasCode = savedStateHandle["amedasCode"]
                // The key can be present while holding null, and the non-null Int field can't take
                // that value, so this case gets its own error, separate from a missing key.
                if (__amedasCode == null) {
                    throw IllegalArgumentException("Argument \"amedasCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amedasCode\" is missing and does not have an android:defaultValue")
            }
            return LiveNearFragmentArgs(__amedasCode)
        }
    }
}
