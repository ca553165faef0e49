/*
 * Wraps one required PointData navigation argument and moves it to and from a Bundle or a
 * SavedStateHandle, always under the key "pointData". The writers choose at runtime how to store
 * the value by testing PointData's class, while the readers accept either storage form. Any other
 * type throws UnsupportedOperationException. The readers throw IllegalArgumentException when the
 * key is missing or holds null, so a successful read always produces a non-null value. All four
 * methods must use the same key for a round trip to work.
 */
package jwa.or.jp.valnoria.others.contents.warn

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.PointData

data class WarnFragmentArgs (
    val pointData: PointData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a PointData that implements both is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java)) {
            result.putParcelable("pointData", this.pointData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PointData::class.java)) {
            result.putSerializable("pointData", this.pointData as Serializable)
        } else {
            throw UnsupportedOperationException(PointData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a new handle holding only this one entry, using the same type selection as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java)) {
            result.set("pointData", this.pointData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PointData::class.java)) {
            result.set("pointData", this.pointData as Serializable)
        } else {
            throw UnsupportedOperationException(PointData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarnFragmentArgs {
            // Sets the loader to the app's class loader so that a stored custom Parcelable can be
            // unmarshalled. Without it, the read can fail to find the PointData class.
            bundle.classLoader = WarnFragmentArgs::class.java.classLoader
            val __pointData : PointData
            if (bundle.containsKey("pointData")) {
                if (Parcelable::class.java.isAssignableFrom(PointData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PointData::class.java)) {
                    // Gives null only when the key exists but was stored as null, and that case
                    // throws. A non-null value of another type fails the cast with
                    // ClassCastException instead.
                    __pointData = bundle.get("pointData") as PointData?
                            ?: throw IllegalArgumentException("Argument \"pointData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PointData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointData\" is missing and does not have an android:defaultValue")
            }
            return WarnFragmentArgs(__pointData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WarnFragmentArgs {
            val __pointData : PointData?
            if (savedStateHandle.contains("pointData")) {
                if (Parcelable::class.java.isAssignableFrom(PointData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PointData::class.java)) {
                    __pointData = savedStateHandle.get<PointData?>("pointData")
                    if (__pointData == null) {
                        throw IllegalArgumentException("Argument \"pointData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PointData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointData\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __pointData is smart-cast to non-null, which is what the
            // constructor needs.
            return WarnFragmentArgs(__pointData)
        }
    }
}
