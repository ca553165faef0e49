/*
 * Carries the four navigation arguments for the registered-indexes list screen and converts them
 * to and from an Android Bundle under fixed string keys. toBundle writes every field, and
 * fromBundle reads them back under the same keys, so renaming a key on one side breaks the round
 * trip. isBatch, managedId and target must be present or fromBundle throws, while a missing
 * forecastTabType falls back to CURRENT_LOCATION, the same default the constructor uses.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType

data class RegisteredIndexesListFragmentArgs(
    val isBatch: Boolean,
    val managedId: Int,
    val target: String?,
    val forecastTabType: ForecastTabType = ForecastTabType.CURRENT_LOCATION
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isBatch", this.isBatch)
        result.putInt("managedId", this.managedId)
        // The key is written even when target is null, so fromBundle finds it and returns null
        // instead of throwing.
        result.putString("target", this.target)
        // The tab type is stored as Parcelable if its class implements that, otherwise as
        // Serializable; if it implements neither, nothing is stored, and fromBundle then yields
        // CURRENT_LOCATION.
        if (Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
            result.putParcelable("forecastTabType", this.forecastTabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForecastTabType::class.java)) {
            result.putSerializable("forecastTabType", this.forecastTabType as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisteredIndexesListFragmentArgs {
            // Setting the loader lets Parcelable or Serializable values be rebuilt with this app's
            // classes.
            bundle.classLoader = RegisteredIndexesListFragmentArgs::class.java.classLoader
            val __isBatch: Boolean
            if (bundle.containsKey("isBatch")) {
                __isBatch = bundle.getBoolean("isBatch")
            } else {
                throw IllegalArgumentException("Required argument \"isBatch\" is missing and does not have an android:defaultValue")
            }

            val __managedId: Int
            if (bundle.containsKey("managedId")) {
                __managedId = bundle.getInt("managedId")
            } else {
                throw IllegalArgumentException("Required argument \"managedId\" is missing and does not have an android:defaultValue")
            }

            // Only the key has to be present, because a present key holding null gives null and a
            // missing key throws.
            val __target: String?
            if (bundle.containsKey("target")) {
                __target = bundle.getString("target")
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }

            val __forecastTabType: ForecastTabType?
            if (bundle.containsKey("forecastTabType")) {
                // This check mirrors the type test in toBundle, but here an unsupported type
                // throws instead of being skipped.
                if (!Parcelable::class.java.isAssignableFrom(ForecastTabType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ForecastTabType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ForecastTabType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns whatever was stored, so a value of another type fails this
                // cast with ClassCastException.
                __forecastTabType = bundle.get("forecastTabType") as ForecastTabType?
                if (__forecastTabType == null) {
                    throw IllegalArgumentException("Argument \"forecastTabType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __forecastTabType = ForecastTabType.CURRENT_LOCATION
            }

            return RegisteredIndexesListFragmentArgs(
                __isBatch,
                __managedId,
                __target,
                __forecastTabType
            )
        }
    }
}
