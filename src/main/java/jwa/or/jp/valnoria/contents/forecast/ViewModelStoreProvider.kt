/*
 * Supplies the activity's ViewModelStore as a no-argument function, and reads it from the activity
 * on every call.
 */
package jwa.or.jp.valnoria.contents.forecast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
