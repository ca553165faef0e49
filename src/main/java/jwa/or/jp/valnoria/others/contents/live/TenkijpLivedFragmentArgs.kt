/*
 * Passes one required PointData value to a fragment through navigation, under the key "pointData",
 * and can write it to or read it from either a Bundle or a SavedStateHandle. The two writers pick
 * Parcelable or Serializable storage by checking at runtime which interface the PointData class
 * implements, and throw UnsupportedOperationException if it implements neither. The two readers
 * make the same check, then reject a missing key or a null value with IllegalArgumentException.
 * All four methods must use the same key string, or a value written by one will not be found by
 * the matching reader.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.data.PointData

data class TenkijpLivedFragmentArgs(
  val pointData: PointData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared PointData class, not on the instance, so every call takes the
    // same branch. Parcelable is tested first, so a class that implements both interfaces is
    // always stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): TenkijpLivedFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild the stored PointData from
      // the app's own classes.
      bundle.classLoader = TenkijpLivedFragmentArgs::class.java.classLoader
      val __pointData : PointData?
      if (bundle.containsKey("pointData")) {
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java) ||
            Serializable::class.java.isAssignableFrom(PointData::class.java)) {
          // bundle.get returns whatever was stored under the key, and this cast throws
          // ClassCastException if some other type was put there.
          __pointData = bundle.get("pointData") as PointData?
        } else {
          throw UnsupportedOperationException(PointData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below.
        if (__pointData == null) {
          throw IllegalArgumentException("Argument \"pointData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pointData\" is missing and does not have an android:defaultValue")
      }
      return TenkijpLivedFragmentArgs(__pointData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TenkijpLivedFragmentArgs {
      val __pointData : PointData?
      if (savedStateHandle.contains("pointData")) {
        if (Parcelable::class.java.isAssignableFrom(PointData::class.java) ||
            Serializable::class.java.isAssignableFrom(PointData::class.java)) {
          // No class loader is set on this path, unlike fromBundle. The same null and missing-key
          // rules follow.
          __pointData = savedStateHandle.get<PointData?>("pointData")
        } else {
          throw UnsupportedOperationException(PointData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pointData == null) {
          throw IllegalArgumentException("Argument \"pointData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pointData\" is missing and does not have an android:defaultValue")
      }
      return TenkijpLivedFragmentArgs(__pointData)
    }
  }
}
