/*
 * Holds the navigation arguments for the selection screen and converts them to and from a Bundle
 * under the keys selectedTarget and managedId. selectedTarget falls back to IS_BATCH when its key
 * is absent, while managedId is required. fromBundle throws IllegalArgumentException when
 * managedId is missing or selectedTarget is stored as null.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget

data class IndexesSelectionFragmentArgs(
    val selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH,
    val managedId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A runtime type check picks Parcelable or Serializable storage; if SelectedTarget is
        // neither, the key is not written, and fromBundle then falls back to IS_BATCH.
        if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
            result.putParcelable("selectedTarget", this.selectedTarget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
            result.putSerializable("selectedTarget", this.selectedTarget as Serializable)
        }
        result.putInt("managedId", this.managedId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IndexesSelectionFragmentArgs {
            // Setting the class loader lets Parcelable or Serializable values of app classes be
            // resolved when read back.
            bundle.classLoader = IndexesSelectionFragmentArgs::class.java.classLoader
            val __selectedTarget : SelectedTarget?
            if (bundle.containsKey("selectedTarget")) {
                if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
                    __selectedTarget = bundle.get("selectedTarget") as SelectedTarget?
                    if (__selectedTarget == null) {
                        throw IllegalArgumentException("Argument \"selectedTarget\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // Reached only when the key is present but SelectedTarget is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(SelectedTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedTarget = SelectedTarget.IS_BATCH
            }
            if (!bundle.containsKey("managedId")) {
                throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
            }
            val __managedId : Int
            // The containsKey check above is needed because getInt returns 0 for a missing key,
            // which could not be told apart from a real ID of 0.
            __managedId = bundle.getInt("managedId")
            return IndexesSelectionFragmentArgs(__selectedTarget, __managedId)
        }
    }
}
