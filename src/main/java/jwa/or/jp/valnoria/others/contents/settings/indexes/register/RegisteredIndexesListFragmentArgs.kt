/*
 * Holds the four arguments of the registered-indexes list screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same string keys in both directions. On reading,
 * isBatch, managedId and target are required, while forecastTabType falls back to CURRENT_LOCATION
 * when its key is absent. forecastTabType is written as a Parcelable if its type implements
 * Parcelable, otherwise as a Serializable. The readers throw UnsupportedOperationException if the
 * type implements neither.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType

/**
 * target may be null, but its key must still be present when reading; only forecastTabType has a
 * default.
 */
data class RegisteredIndexesListFragmentArgs(
  val isBatch: Boolean,
  val managedId: Int,
  val target: String?,
  val forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones the from-methods look up, or reading back throws for a
    // missing required argument.
    result.putBoolean("isBatch", this.isBatch)
    result.putInt("managedId", this.managedId)
    // A null target still creates the key, so fromBundle later finds it and returns null rather
    // than throwing.
    result.putString("target", this.target)
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
      result.putParcelable("forecastTabType", this.forecastTabType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
      result.putSerializable("forecastTabType", this.forecastTabType as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBatch", this.isBatch)
    result.set("managedId", this.managedId)
    result.set("target", this.target)
    if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
      result.set("forecastTabType", this.forecastTabType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
      result.set("forecastTabType", this.forecastTabType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisteredIndexesListFragmentArgs {
      // Setting the class loader lets the Bundle rebuild app classes, such as the stored
      // forecastTabType, when it reads them.
      bundle.classLoader = RegisteredIndexesListFragmentArgs::class.java.classLoader
      val __isBatch : Boolean
      if (bundle.containsKey("isBatch")) {
        __isBatch = bundle.getBoolean("isBatch")
      } else {
        throw IllegalArgumentException("Required argument \"isBatch\" is missing and does not have an android:defaultValue")
      }
      val __managedId : Int
      if (bundle.containsKey("managedId")) {
        __managedId = bundle.getInt("managedId")
      } else {
        throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
      }
      val __target : String?
      if (bundle.containsKey("target")) {
        __target = bundle.getString("target")
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      val __forecastTabType : ForecastTabType
      if (bundle.containsKey("forecastTabType")) {
        if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java) ||
                Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
          // A key that is present but holds null is rejected here, unlike target, because the
          // field is non-null.
          __forecastTabType = bundle.get("forecastTabType") as ForecastTabType?
              ?: throw IllegalArgumentException("Argument \"forecastTabType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ForecastTabType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same default as the constructor, so both paths agree.
        __forecastTabType = ForecastTabType.CURRENT_LOCATION
      }
      return RegisteredIndexesListFragmentArgs(__isBatch, __managedId, __target, __forecastTabType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisteredIndexesListFragmentArgs {
      // The value is nullable because the handle returns T?; the null check below rejects a stored
      // null for this primitive-typed argument.
      val __isBatch : Boolean?
      if (savedStateHandle.contains("isBatch")) {
        __isBatch = savedStateHandle["isBatch"]
        if (__isBatch == null) {
          throw IllegalArgumentException("Argument \"isBatch\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isBatch\" is missing and does not have an android:defaultValue")
      }
      val __managedId : Int?
      if (savedStateHandle.contains("managedId")) {
        __managedId = savedStateHandle["managedId"]
        if (__managedId == null) {
          throw IllegalArgumentException("Argument \"managedId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
      }
      val __target : String?
      if (savedStateHandle.contains("target")) {
        // A null here is kept as is, matching fromBundle's handling of target.
        __target = savedStateHandle["target"]
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      val __forecastTabType : ForecastTabType?
      if (savedStateHandle.contains("forecastTabType")) {
        if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java) ||
                Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
          __forecastTabType = savedStateHandle["forecastTabType"]
          if (__forecastTabType == null) {
            throw IllegalArgumentException("Argument \"forecastTabType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ForecastTabType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The default matches the one in fromBundle and in the constructor.
        __forecastTabType = ForecastTabType.CURRENT_LOCATION
      }
      return RegisteredIndexesListFragmentArgs(__isBatch, __managedId, __target, __forecastTabType)
    }
  }
}
