/*
 * Builds the navigation action that leads from the registered-indexes list to the indexes
 * selection screen. The companion factory wraps selectedTarget and managedId in a private
 * NavDirections. On every read, its arguments property packs them into a new Bundle, and its
 * actionId names the navigation graph action.
 */
package jwa.or.jp.valnoria.contents.settings.indexes.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.indexes.SelectedTarget

class RegisteredIndexesListFragmentDirections private constructor() {
    companion object {
        /**
         * selectedTarget has a default but comes before the required managedId, so callers who
         * leave it out must pass managedId by name.
         */
        fun actionRegisteredIndexesListFragmentToIndexesSelectionFragment(
            selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH,
            managedId: Int
        ): NavDirections {
            return ActionRegisteredIndexesListFragmentToIndexesSelectionFragment(
                selectedTarget,
                managedId
            )
        }
    }

    private data class ActionRegisteredIndexesListFragmentToIndexesSelectionFragment(
        val selectedTarget: SelectedTarget = SelectedTarget.IS_BATCH,
        val managedId: Int
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Uses the same Parcelable-then-Serializable choice as the args class, so a type that
            // implements neither leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(SelectedTarget::class.java)) {
                result.putParcelable("selectedTarget", this.selectedTarget as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectedTarget::class.java)) result.putSerializable(
                "selectedTarget",
                this.selectedTarget as Serializable
            )

            result.putInt("managedId", this.managedId)
            return result
        }

        override val actionId: Int get() {
            return R.id.action_RegisteredIndexesListFragment_to_IndexesSelectionFragment
        }
    }
}
