/*
 * Builds MainActivity's view model by fetching a repository from a Hilt entry point and passing it
 * into a new MainViewModel.
 */
package jwa.or.jp.valnoria.appcommon

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.di.DatabaseEntryPoint

internal class AppViewModelFactory(
    private val activity: MainActivity,
    application: Application
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * modelClass is not checked, so whatever class is asked for, a new MainViewModel is returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The entry point is looked up on every create call, from the activity's application
        // rather than the constructor's.
        val entryPoint = EntryPointAccessors.fromApplication(activity.application, DatabaseEntryPoint::class.java)

        @Suppress("UNCHECKED_CAST")
        return MainViewModel(
            app = activity.application,
            forcedUpdateVersionRepository = entryPoint.getWidgetRepository()
        ) as T
    }
}
