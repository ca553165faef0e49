/*
 * Carries the get-reward dialog's one nullable argument, rewardData, between a navigation Bundle
 * or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the
 * "rewardData" key, and fromBundle and fromSavedStateHandle read it back from that same key, so
 * the key string must match in all four. Each method chooses Parcelable storage first and
 * Serializable second, and throws UnsupportedOperationException if the class is neither. The check
 * is on the class, not on the value, so a null rewardData passes and is stored as null.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

data class SugotokuGetRewardDialogFragmentArgs(
    val rewardData: SugotokuRewardData?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
            // The nullable cast lets a null rewardData through, and the key is still written.
            // fromBundle then finds the key and rebuilds args holding null.
            result.putParcelable("rewardData", this.rewardData as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
            result.putSerializable("rewardData", this.rewardData as java.io.Serializable?)
        } else {
            throw UnsupportedOperationException(SugotokuRewardData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
            result.set("rewardData", this.rewardData as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
            result.set("rewardData", this.rewardData as java.io.Serializable?)
        } else {
            throw UnsupportedOperationException(SugotokuRewardData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SugotokuGetRewardDialogFragmentArgs {
            // A Bundle needs a class loader that can see the app's own classes to unparcel a
            // custom Parcelable, so it must be set before the get below.
            bundle.classLoader = SugotokuGetRewardDialogFragmentArgs::class.java.classLoader
            val __rewardData : SugotokuRewardData?
            if (bundle.containsKey("rewardData")) {
                if (Parcelable::class.java.isAssignableFrom(SugotokuRewardData::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
                    // The cast fails with ClassCastException if some other type was stored under
                    // this key.
                    __rewardData = bundle.get("rewardData") as SugotokuRewardData?
                } else {
                    throw UnsupportedOperationException(SugotokuRewardData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardData\" is missing and does not have an android:defaultValue")
            }
            return SugotokuGetRewardDialogFragmentArgs(__rewardData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SugotokuGetRewardDialogFragmentArgs {
            val __rewardData : SugotokuRewardData?
            if (savedStateHandle.contains("rewardData")) {
                if (Parcelable::class.java.isAssignableFrom(SugotokuRewardData::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(SugotokuRewardData::class.java)) {
                    __rewardData = savedStateHandle.get<SugotokuRewardData?>("rewardData")
                } else {
                    throw UnsupportedOperationException(SugotokuRewardData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rewardData\" is missing and does not have an android:defaultValue")
            }
            return SugotokuGetRewardDialogFragmentArgs(__rewardData)
        }
    }
}
