/*
 * Holds the city screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both writers use the same three keys that the matching readers look up, so a
 * value written by one can be read back by the other. prefId and targetNotificationFrameType fall
 * back to -1 and UNDEFINED_ERROR when they are absent, while
 * forecastNotificationScreenTransitionData is required and its absence throws. isAssignableFrom
 * checks on the declared classes choose Parcelable storage over Serializable storage.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType

/**
 * These defaults match the fallbacks in fromBundle and fromSavedStateHandle, so an object built
 * with default values reads back equal.
 */
data class CityFragmentArgs(
  val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
  val prefId: Int = -1,
  val targetNotificationFrameType: NotificationForecastFrameType =
      NotificationForecastFrameType.UNDEFINED_ERROR
) : NavArgs {
  /**
   * Every argument is written, defaults included, so the reader finds each key present.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("prefId", this.prefId)
    // The check looks at the declared class, not the value, and Parcelable wins when both apply.
    // If neither applies, nothing is stored under this key, and fromBundle later falls back to
    // UNDEFINED_ERROR.
    if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
      result.putParcelable("targetNotificationFrameType",
          this.targetNotificationFrameType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
      result.putSerializable("targetNotificationFrameType",
          this.targetNotificationFrameType as Serializable)
    }

    // The required transition data gets the same choice, but here having neither interface throws
    // instead of skipping the key.
    if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
      result.putParcelable("forecastNotificationScreenTransitionData",
          this.forecastNotificationScreenTransitionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
      result.putSerializable("forecastNotificationScreenTransitionData",
          this.forecastNotificationScreenTransitionData as Serializable)
    } else {
      throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Mirrors toBundle key for key, writing into a fresh SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("prefId", this.prefId)
    if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
      result.set("targetNotificationFrameType", this.targetNotificationFrameType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)
        ) {
      result.set("targetNotificationFrameType", this.targetNotificationFrameType as Serializable)
    }

    if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
      result.set("forecastNotificationScreenTransitionData",
          this.forecastNotificationScreenTransitionData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
        ) {
      result.set("forecastNotificationScreenTransitionData",
          this.forecastNotificationScreenTransitionData as Serializable)
    } else {
      throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CityFragmentArgs {
      // The class loader is set before any read so that custom parcelled types in the bundle can
      // be instantiated.
      bundle.classLoader = CityFragmentArgs::class.java.classLoader
      val __prefId : Int
      // getInt returns a primitive, so only the key's absence matters here, and absence gives -1.
      if (bundle.containsKey("prefId")) {
        __prefId = bundle.getInt("prefId")
      } else {
        __prefId = -1
      }
      // A key that is present but holds null is rejected, while an absent key yields
      // UNDEFINED_ERROR. For example, a bundle with only prefId=13 and the transition data reads
      // back with frame type UNDEFINED_ERROR.
      val __targetNotificationFrameType : NotificationForecastFrameType?
      if (bundle.containsKey("targetNotificationFrameType")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
          __targetNotificationFrameType =
              bundle.get("targetNotificationFrameType") as NotificationForecastFrameType?
          if (__targetNotificationFrameType == null) {
            throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
      }
      // Presence is checked before the type check, so a missing required argument is always
      // reported as missing.
      if (!bundle.containsKey("forecastNotificationScreenTransitionData")) {
        throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
      }
      val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData?
      if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
        __forecastNotificationScreenTransitionData =
            bundle.get("forecastNotificationScreenTransitionData") as ForecastNotificationScreenTransitionData?
        if (__forecastNotificationScreenTransitionData == null) {
          throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Arguments follow the constructor's order (transition data, prefId, frame type), not the
      // order they were read.
      return CityFragmentArgs(__forecastNotificationScreenTransitionData, __prefId,
          __targetNotificationFrameType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CityFragmentArgs {
      // Unlike getInt, the handle returns a boxed value, so a present key holding null has to be
      // rejected explicitly. An absent key still gives -1.
      val __prefId : Int?
      if (savedStateHandle.contains("prefId")) {
        __prefId = savedStateHandle["prefId"]
        if (__prefId == null) {
          throw IllegalArgumentException("Argument \"prefId\" of type integer does not support null values")
        }
      } else {
        __prefId = -1
      }
      val __targetNotificationFrameType : NotificationForecastFrameType?
      if (savedStateHandle.contains("targetNotificationFrameType")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationForecastFrameType::class.java)) {
          __targetNotificationFrameType =
              savedStateHandle["targetNotificationFrameType"]
          if (__targetNotificationFrameType == null) {
            throw IllegalArgumentException("Argument \"targetNotificationFrameType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NotificationForecastFrameType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __targetNotificationFrameType = NotificationForecastFrameType.UNDEFINED_ERROR
      }
      // Raises the same missing-argument error as fromBundle, so both sources fail alike.
      if (!savedStateHandle.contains("forecastNotificationScreenTransitionData")) {
        throw IllegalArgumentException("Required argument \"forecastNotificationScreenTransitionData\" is missing and does not have an android:defaultValue")
      }
      val __forecastNotificationScreenTransitionData : ForecastNotificationScreenTransitionData?
      if (Parcelable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)
          || Serializable::class.java.isAssignableFrom(ForecastNotificationScreenTransitionData::class.java)) {
        __forecastNotificationScreenTransitionData =
            savedStateHandle["forecastNotificationScreenTransitionData"]
        if (__forecastNotificationScreenTransitionData == null) {
          throw IllegalArgumentException("Argument \"forecastNotificationScreenTransitionData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw UnsupportedOperationException(ForecastNotificationScreenTransitionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return CityFragmentArgs(__forecastNotificationScreenTransitionData, __prefId,
          __targetNotificationFrameType)
    }
  }
}
