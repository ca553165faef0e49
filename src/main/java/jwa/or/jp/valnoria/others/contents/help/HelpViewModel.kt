/*
 * Drives the help screen from one StateFlow of HelpScreenUiState. The menu list is built in init
 * and rebuilt by onResumeRefresh, which reads the platform from PlatformHolder again each time.
 * onMenuSelected logs a select-content event through FirebaseManager, then writes the matching
 * ScreenEvent into the state. That event carries either a URL from the app's string resources or
 * an in-app screen. An event stays in the state until clearScreenEvent sets it to null, and
 * writing another one replaces it.
 */
package jwa.or.jp.valnoria.others.contents.help

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.help.HelpScreenUiState.ScreenEvent
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HelpViewModel(application: Application) :
    ScreenTrackingViewModel(application, ScreenViewEvents.HELP_SCREEN) {

    /**
     * The only writable copy of the state. Every change goes through update with copy, so a menu
     * refresh keeps a pending event and an event write keeps the menu.
     */
    private val mutableUiState = MutableStateFlow(HelpScreenUiState())
    /**
     * Read-only view for the screen to collect.
     */
    val uiState = mutableUiState.asStateFlow()

    init {
        // Fills the menu before the first collection; without this call the screen would see the
        // default empty list until its first refresh.
        onResumeRefresh()
    }

    // On the sugotoku platform only the usage guide and the OSS licenses are listed.
    private fun createMenuItems(): List<HelpMenuItem> {
        // Read once per build, so all nine entries decide on the same value.
        val sugoToku = PlatformHolder.instance.isSugotoku()
        // Argument order is the display order. listOfNotNull drops the nulls, so off sugotoku all
        // nine items show, from HOW_TO_USE to INQUIRY.
        return listOfNotNull(
            HelpMenuItem.HOW_TO_USE,
            if (sugoToku) null else HelpMenuItem.HIDE_ADS_SAMPLE,
            if (sugoToku) null else HelpMenuItem.HELP,
            if (sugoToku) null else HelpMenuItem.TERM_OF_SERVICE,
            if (sugoToku) null else HelpMenuItem.PRIVACY_POLICY,
            if (sugoToku) null else HelpMenuItem.COOKIE_POLICY,
            HelpMenuItem.OSS_LICENSE,
            if (sugoToku) null else HelpMenuItem.REVIEW,
            if (sugoToku) null else HelpMenuItem.INQUIRY
        )
    }

    /**
     * Public so the screen can rebuild the menu when it resumes; only helpMenuItems changes.
     */
    fun onResumeRefresh() {
        mutableUiState.update {
            it.copy(
                helpMenuItems = createMenuItems()
            )
        }
    }

    /**
     * Like the other emit helpers, this overwrites screenEvent. If two selections come before the
     * screen clears, only the later one is kept.
     */
    private fun emitOpenCustomTab(url: String) {
        mutableUiState.update {
            it.copy(
                screenEvent = ScreenEvent.OpenCustomTab(url)
            )
        }
    }

    private fun emitOpenExternalLink(url: String) {
        mutableUiState.update {
            it.copy(
                screenEvent = ScreenEvent.OpenExternalLink(url)
            )
        }
    }

    private fun emitOpenHideAdsSample() {
        mutableUiState.update {
            it.copy(
                screenEvent = ScreenEvent.OpenHideAdsSampleScreen
            )
        }
    }

    private fun emitOpenOssLicense() {
        mutableUiState.update {
            it.copy(
                screenEvent = ScreenEvent.OpenOssLicenseScreen
            )
        }
    }

    /**
     * Must be called after the screen handles an event. StateFlow skips values equal to the
     * current one, so tapping the same URL item twice without clearing gives an equal state, and
     * the second tap never reaches the collector.
     */
    fun clearScreenEvent() {
        mutableUiState.update {
            it.copy(
                screenEvent = null
            )
        }
    }

    fun onMenuSelected(menuType: HelpMenuItem) {
        // Every branch logs its analytics event before writing the screen event. URL items read
        // their address from string resources on each selection.
        when (menuType) {
            HelpMenuItem.HOW_TO_USE -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_HOWTO_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.howToUseUrl))
            }

            // This item and OSS_LICENSE open in-app screens, so no URL is resolved.
            HelpMenuItem.HIDE_ADS_SAMPLE -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_HIDE_ADS_SAMPLE_CELL)
                emitOpenHideAdsSample()
            }

            HelpMenuItem.HELP -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_HELP_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.helpUrl))
            }

            HelpMenuItem.TERM_OF_SERVICE -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_RULE_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.termOfServiceUrl))
            }

            HelpMenuItem.PRIVACY_POLICY -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_PRIVACY_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.privacyPolicyUrl))
            }

            HelpMenuItem.COOKIE_POLICY -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_COOKIE_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.cookiePolicyUrl))
            }

            HelpMenuItem.OSS_LICENSE -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_LICENCE_CELL)
                emitOpenOssLicense()
            }

            HelpMenuItem.REVIEW -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_REVIEW_CELL)
                emitOpenCustomTab(getApplication<Application>().getString(AppResources.StringIds.reviewUrl))
            }

            HelpMenuItem.INQUIRY -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_INQUIRY_CELL)

                val inquiryUrl = getApplication<Application>().getString(AppResources.StringIds.inquiryUrl)
                // createMenuItems leaves INQUIRY out on sugotoku, so this external-link path runs
                // only if a caller passes INQUIRY directly. On this path the URL is used without
                // the version suffix.
                if (PlatformHolder.instance.isSugotoku())
                    emitOpenExternalLink(inquiryUrl)
                else
                    // The app version is appended to the inquiry URL.
                    emitOpenCustomTab(inquiryUrl + "2.35.0")
            }
        }
    }

    /**
     * Lets ViewModelProvider build HelpViewModel with the Application it needs.
     */
    class HelpViewModelFactory(private val application: Application) :
        ViewModelProvider.AndroidViewModelFactory(application) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HelpViewModel(application) as T
        }
    }
}
