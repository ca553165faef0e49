/*
 * Supplies the activity's default ViewModel factory as a no-argument function, and reads it from
 * the activity on every call.
 */
package jwa.or.jp.valnoria.contents.forecast

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
