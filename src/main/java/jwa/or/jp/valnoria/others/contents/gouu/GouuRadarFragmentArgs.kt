/*
 * Carries the single navigation argument for GouuRadarFragment, a nullable MyLocation, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "myLocation". Each
 * conversion checks at runtime whether MyLocation is Parcelable or Serializable. It stores or
 * reads the value that way and throws UnsupportedOperationException if it is neither. Reading
 * needs the key to be present, but a key holding null is accepted and yields args with a null
 * location.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyLocation

data class GouuRadarFragmentArgs(
    val myLocation: MyLocation?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MyLocation::class.java)) {
            result.putParcelable("myLocation", this.myLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MyLocation::class.java)) {
            result.putSerializable("myLocation", this.myLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(MyLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MyLocation::class.java)) {
            result.set("myLocation", this.myLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MyLocation::class.java)) {
            result.set("myLocation", this.myLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(MyLocation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GouuRadarFragmentArgs {
            // The class loader is set before reading so that a parcelled MyLocation can be rebuilt
            // with this app's classes.
            bundle.classLoader = GouuRadarFragmentArgs::class.java.classLoader
            val __myLocation : MyLocation?
            if (bundle.containsKey("myLocation")) {
                if (Parcelable::class.java.isAssignableFrom(MyLocation::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyLocation::class.java)) {
                    // bundle.get returns the value whether it was put as Parcelable or
                    // Serializable, so one cast covers both.
                    __myLocation = bundle.get("myLocation") as MyLocation?
                } else {
                    throw UnsupportedOperationException(MyLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myLocation\" is missing and does not have an android:defaultValue")
            }
            return GouuRadarFragmentArgs(__myLocation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GouuRadarFragmentArgs {
            // Same rules as fromBundle, but no class loader is set because the value is read
            // straight from the handle by key.
            val __myLocation : MyLocation?
            if (savedStateHandle.contains("myLocation")) {
                if (Parcelable::class.java.isAssignableFrom(MyLocation::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyLocation::class.java)) {
                    __myLocation = savedStateHandle.get<MyLocation?>("myLocation")
                } else {
                    throw UnsupportedOperationException(MyLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myLocation\" is missing and does not have an android:defaultValue")
            }
            return GouuRadarFragmentArgs(__myLocation)
        }
    }
}
