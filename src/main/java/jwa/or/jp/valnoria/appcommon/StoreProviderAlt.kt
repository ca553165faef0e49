/*
 * Returns the activity's ViewModelStore on every call, tying view models made through it to that
 * activity.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProviderAlt(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
