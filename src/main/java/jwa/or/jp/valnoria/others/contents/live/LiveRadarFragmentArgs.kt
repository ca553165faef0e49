/*
 * Carries the five navigation arguments of the live radar screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. The writers (toBundle, toSavedStateHandle)
 * and the readers (fromBundle, fromSavedStateHandle) must use identical key strings, or a round
 * trip loses values. prefName, areaName and selectedAreaTypeName are required, and the readers
 * throw if any of them is absent or null. prefId and areaId fall back to 0. How the radar type is
 * stored, as Parcelable or as Serializable, is decided at runtime from the interfaces its class
 * implements.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults of 0 for prefId and areaId match the values the readers use when those keys are
 * absent, so a missing id and a default id look the same.
 */
data class LiveRadarFragmentArgs(
  val prefName: String,
  val areaName: String,
  val selectedAreaTypeName: TenkijpLivedViewModel.eRadarImageType,
  val prefId: Int = 0,
  val areaId: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("prefName", this.prefName)
    result.putInt("prefId", this.prefId)
    result.putString("areaName", this.areaName)
    result.putInt("areaId", this.areaId)
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable. An enum class would reach the Serializable branch, because java.lang.Enum
    // implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
      result.putParcelable("selectedAreaTypeName", this.selectedAreaTypeName as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
      result.putSerializable("selectedAreaTypeName", this.selectedAreaTypeName as Serializable)
    } else {
      // This failure comes only when the method is called. A type that is neither Parcelable nor
      // Serializable still compiles.
      throw UnsupportedOperationException(TenkijpLivedViewModel.eRadarImageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("prefName", this.prefName)
    result.set("prefId", this.prefId)
    result.set("areaName", this.areaName)
    result.set("areaId", this.areaId)
    if (Parcelable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
      result.set("selectedAreaTypeName", this.selectedAreaTypeName as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
      result.set("selectedAreaTypeName", this.selectedAreaTypeName as Serializable)
    } else {
      throw UnsupportedOperationException(TenkijpLivedViewModel.eRadarImageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveRadarFragmentArgs {
      // Sets the app's class loader so that Parcelable or Serializable values of app classes can
      // be unpacked from the Bundle.
      bundle.setClassLoader(LiveRadarFragmentArgs::class.java.classLoader)
      // The arguments are checked in a fixed order: prefName, then areaName, then
      // selectedAreaTypeName. The first one that is missing or null decides the exception. For
      // example, a Bundle holding only prefName="a" gets prefId 0 and then fails on the missing
      // areaName.
      if (bundle.containsKey("prefName")) {
        val prefName : String?
        prefName = bundle.getString("prefName")
        if (prefName == null) {
          throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value.")
        } else {
          val prefId : Int
          // Bundle.getInt returns 0 when the key is absent or maps to a non-Int value, so here a
          // null stored under prefId also gives 0.
          prefId = if (bundle.containsKey("prefId")) {
            bundle.getInt("prefId")
          } else {
            0
          }
          if (bundle.containsKey("areaName")) {
            val areaName : String?
            areaName = bundle.getString("areaName")
            if (areaName == null) {
              throw IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.")
            } else {
              val areaId : Int
              areaId = if (bundle.containsKey("areaId")) {
                bundle.getInt("areaId")
              } else {
                0
              }
              if (bundle.containsKey("selectedAreaTypeName")) {
                if (!Parcelable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java) && !Serializable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
                  throw UnsupportedOperationException(TenkijpLivedViewModel.eRadarImageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                  val selectedAreaTypeName : TenkijpLivedViewModel.eRadarImageType?
                  selectedAreaTypeName = bundle.get("selectedAreaTypeName") as TenkijpLivedViewModel.eRadarImageType?
                  if (selectedAreaTypeName == null) {
                    throw IllegalArgumentException("Argument \"selectedAreaTypeName\" is marked as non-null but was passed a null value.")
                  } else {
                    @Suppress("UNCHECKED_CAST")
                    return LiveRadarFragmentArgs(prefName, areaName, selectedAreaTypeName!!, prefId, areaId)
                  }
                }
              } else {
                throw IllegalArgumentException("Required argument \"selectedAreaTypeName\" is missing and does not have an android:defaultValue")
              }
            }
          } else {
            throw IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue")
          }
        }
      } else {
        throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveRadarFragmentArgs {
      if (savedStateHandle.contains("prefName")) {
        val prefName : String?
        prefName = savedStateHandle.get<String?>("prefName")
        if (prefName == null) {
          throw IllegalArgumentException("Argument \"prefName\" is marked as non-null but was passed a null value")
        } else {
          val prefId : Int
          prefId = if (savedStateHandle.contains("prefId")) {
            // The Elvis throw rejects an explicit null. Only a missing key falls back to 0.
            savedStateHandle.get<Int?>("prefId") ?: throw IllegalArgumentException("Argument \"prefId\" of type integer does not support null values")
          } else {
            0
          }
          if (savedStateHandle.contains("areaName")) {
            val areaName : String?
            areaName = savedStateHandle.get<String?>("areaName")
            if (areaName == null) {
              throw IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value")
            } else {
              val areaId : Int
              areaId = if (savedStateHandle.contains("areaId")) {
                savedStateHandle.get<Int?>("areaId") ?: throw IllegalArgumentException("Argument \"areaId\" of type integer does not support null values")
              } else {
                0
              }
              if (savedStateHandle.contains("selectedAreaTypeName")) {
                if (!Parcelable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java) && !Serializable::class.java.isAssignableFrom(TenkijpLivedViewModel.eRadarImageType::class.java)) {
                  throw UnsupportedOperationException(TenkijpLivedViewModel.eRadarImageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                  val selectedAreaTypeName : TenkijpLivedViewModel.eRadarImageType?
                  selectedAreaTypeName = savedStateHandle.get<TenkijpLivedViewModel.eRadarImageType?>("selectedAreaTypeName")
                  if (selectedAreaTypeName == null) {
                    throw IllegalArgumentException("Argument \"selectedAreaTypeName\" is marked as non-null but was passed a null value")
                  } else {
                    return LiveRadarFragmentArgs(prefName, areaName, selectedAreaTypeName, prefId, areaId)
                  }
                }
              } else {
                throw IllegalArgumentException("Required argument \"selectedAreaTypeName\" is missing and does not have an android:defaultValue")
              }
            }
          } else {
            throw IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue")
          }
        }
      } else {
        throw IllegalArgumentException("Required argument \"prefName\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
