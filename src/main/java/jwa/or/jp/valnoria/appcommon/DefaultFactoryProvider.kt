/*
 * Hands out the activity's default view-model factory each time it is called.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(): () -> ViewModelProvider.Factory {
    /**
     * Must be set before invoke, or lateinit throws.
     */
    lateinit var activity: ComponentActivity
    override fun invoke(): ViewModelProvider.Factory {
      return activity.defaultViewModelProviderFactory
    }
}
