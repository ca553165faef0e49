/*
 * Holds the index selection screen's navigation arguments: a required managed id, and a selected
 * target that defaults to IS_BATCH. It converts them to and from a Bundle or a SavedStateHandle
 * under the keys "managedId" and "selectedTarget". toBundle and toSavedStateHandle write the keys,
 * and the two companion readers rebuild an instance from them. When the target key is absent, the
 * readers use the default. When the id key is missing, or a present key holds null, they throw
 * IllegalArgumentException.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget

data class IndexesSelectionFragmentArgs(
  val managedId: Int,
  val selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The target is stored as Parcelable if its class implements that, otherwise as Serializable.
    // If it is neither, the key is left out, so a reader falls back to IS_BATCH.
    if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
      result.putParcelable("selectedTarget", this.selectedTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
      result.putSerializable("selectedTarget", this.selectedTarget as Serializable)
    }
    result.putInt("managedId", this.managedId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
      // The SavedStateHandle path applies the same Parcelable-then-Serializable choice, so either
      // reader sees the target under one key.
      result.set("selectedTarget", this.selectedTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
      result.set("selectedTarget", this.selectedTarget as Serializable)
    }
    result.set("managedId", this.managedId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IndexesSelectionFragmentArgs {
      // The class loader is set before any read so a Parcelable target whose class belongs to this
      // app can be unparcelled.
      bundle.classLoader = IndexesSelectionFragmentArgs::class.java.classLoader
      val __selectedTarget : SelectedTarget?
      if (bundle.containsKey("selectedTarget")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
          // A present key holding null is rejected rather than defaulted. Only a missing key
          // produces IS_BATCH.
          __selectedTarget = bundle.get("selectedTarget") as SelectedTarget?
          if (__selectedTarget == null) {
            throw IllegalArgumentException(
                "Argument \"selectedTarget\" is marked as non-null but was passed a null value.")
          }
        } else {
          // This path is reached only when the target type is neither Parcelable nor Serializable,
          // so it could not have been stored under this key.
          throw UnsupportedOperationException(SelectedTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedTarget = SelectedTarget.IS_BATCH
      }
      // managedId has no default, so its absence must be caught here. Bundle.getInt on a missing
      // key would quietly return 0 and be taken as a real id.
      if (!bundle.containsKey("managedId")) {
        throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
      }
      val __managedId : Int
      __managedId = bundle.getInt("managedId")
      return IndexesSelectionFragmentArgs(__managedId, __selectedTarget)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IndexesSelectionFragmentArgs {
      val __selectedTarget : SelectedTarget?
      if (savedStateHandle.contains("selectedTarget")) {
        if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
          // A present but null target is rejected here as well, matching fromBundle.
          __selectedTarget = savedStateHandle.get<SelectedTarget?>("selectedTarget")
          if (__selectedTarget == null) {
            throw IllegalArgumentException(
                "Argument \"selectedTarget\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SelectedTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedTarget = SelectedTarget.IS_BATCH
      }
      if (!savedStateHandle.contains("managedId")) {
        throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
      }
      val __managedId : Int?
      __managedId = savedStateHandle.get<Int?>("managedId")
      if (__managedId == null) {
        throw IllegalArgumentException("Argument \"managedId\" of type integer does not support null values")
      }
      return IndexesSelectionFragmentArgs(__managedId, __selectedTarget)
    }
  }
}
