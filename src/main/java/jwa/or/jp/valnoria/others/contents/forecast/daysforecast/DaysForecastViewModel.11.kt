package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.data.repository.brinevan.BrineVanRepository
import jwa.or.jp.valnoria.others.data.repository.brinevan.BrineVanRepositoryImpl
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import timber.log.Timber

/**
 * pointData may be null, and that null also flows into the ViewModel key built by
 * getViewModelKey2.
 */
class DaysForecastViewModel(
    application: Application,

    private val forecastPointType: ForecastPointType,

    private val pointData: PointData?,

    private val adState: WeekColors,

    val amedasLiveSummaryRepository: AmedasLiveSummaryRepository,

    warnDataRepository: WarnDataRepository,

    val repository: PointWeatherForecastPackageRepository,

    daysReadingDataRepository: DaysReadingDataRepository,

    forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository,

    private val inHouseAdsDataRepository: InHouseAdsDataRepository,

    private val usefulInformationRepository: UsefulInformationRepository,

    tenkijpIdRepository: TenkijpIdRepository,

    disasterDataRepository: DisasterDataRepository,

    sugotokuRepository: SugotokuRepository,

    brineVanRepository: BrineVanRepository,
) : AndroidViewModel(application) {


    /**
     * The default hides the membership banner on the Sugotoku platform. PlatformHolder is read
     * each time a state is built with that default.
     */
    data class DaysForecastBannerUiState(
        val isShowMemberShipBanner: Boolean = PlatformHolder.instance.isSugotoku().not(),
        val isShowLitePlanBanner: Boolean = false,
        val isShowMemberShipAppeal: Boolean = false
    ) {
    }


    /**
     * 画面に送るイベント
     */
    sealed class ForecastEvent {
        data object NavigateToDailyWeatherCheckScreen : ForecastEvent()
        data class NavigateToSugotokuWebView(val url: String) : ForecastEvent()
        data object NavigateToMyTenkiEltavikScreen : ForecastEvent()
        data object NavigateToNotificationSettingsScreen : ForecastEvent()
        /**
         * areaId is 0 when the caller does not give one.
         */
        data class NavigateToForecastReadingScreen(
            val articleType: ReadingArticleType,
            val areaId: Int = 0,
            val label: String,
        ) : ForecastEvent()

        /**
         * 画面の下部に表示されるようなSnackBarを表示する
         */
        data class SnackBarMessage(val message: String) : ForecastEvent()

        /**
         * forecastPointId and target may be null. forecastPointType travels with the event so the
         * target screen gets the tab type.
         */
        data class NavigateToRegisteredIndexesListScreen(
            val isBatch: Boolean,
            val managedId: Int,
            val forecastPointId: String?,
            val target: String?,
            val forecastPointType: ForecastPointType
        ) : ForecastEvent()

        /**
         * 課金画面に遷移する
         */
        data object NavigateToBillingScreen : ForecastEvent()

        /**
         * 表示の設定をする画面に遷移する
         */
        data object NavigateToDisplaySettingScreen : ForecastEvent()

        /**
         * 可能であれば位置情報を更新するイベント
         */
        data object UpdateLocationIfPossible : ForecastEvent()

        /**
         * 引数のurlで、会員ブラウザ画面に遷移する。
         */
        data class NavigateToMembershipBrowserScreen(
            val url: String,
            val token: String? = null
        ) : ForecastEvent()

        /**
         * 報酬リワードの広告視聴を呼び出す
         */
        data object NavigateToRewardAdsDialog : ForecastEvent()

        /**
         * なにもしないイベント
         */
        data object Nothing : ForecastEvent()
        data class ShowMaintenanceDialog(val message: String) : ForecastEvent()

        data class OpenCustomTab(val url: String) : ForecastEvent()
    }



    /**
     * ViewModelのインスタンス生成に必要となる引数を指定したViewModelProviderを作る
     */
    class Factory(
        private val tabType: ForecastPointType,
        private val pointData: PointData?,
        private val application: Application,
        private val colors: WeekColors
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        /**
         * create ignores modelClass and always builds a DaysForecastViewModel. The cast is
         * unchecked because of erasure, so asking for any other class fails only where the caller
         * uses the result.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call makes fresh repository instances, so none are shared with other
            // ViewModels. BrineVanRepositoryImpl is the only one built without the
            // application.
            return DaysForecastViewModel(
                application = application,
                forecastPointType = tabType,
                pointData = pointData,
                adState = colors,
                amedasLiveSummaryRepository = AmedasLiveSummaryRepositoryImpl(application),
                warnDataRepository = WarnDataRepositoryImpl(application),
                repository = PointWeatherForecastPackageRepositoryImpl(application),
                daysReadingDataRepository = DaysReadingDataRepositoryImpl(application),
                forecastGamKeyValueDataRepository = ForecastGamKeyValueDataRepositoryImpl(application),
                inHouseAdsDataRepository = InHouseAdsDataRepositoryImpl(application),
                usefulInformationRepository = UsefulInformationRepository(application),
                disasterDataRepository = DisasterDataRepositoryImpl(application),
                tenkijpIdRepository = TenkijpIdRepositoryImpl(application),
                sugotokuRepository = SugotokuRepositoryImpl(application),
                brineVanRepository = BrineVanRepositoryImpl()
            ) as T
        }
    }
    companion object {
        /**
         * The key joins the tab type name and managedId, so a managedId of 12 gives "<name>_12". A
         * null pointData gives "<name>_null", so all null points of one tab share a single key and
         * a single ViewModel.
         */
        fun getViewModelKey2(forecastTabType: ForecastPointType, data: PointData?): String {
            Timber.d("getViewModelKey() ${forecastTabType.name}_${data?.managedId}")
            return forecastTabType.name + "_${data?.managedId}"
        }
    }
    /**
     * None marks a day that is neither today nor tomorrow.
     */
    enum class ForecastDay {
        Today,
        Tomorrow,
        None,
    }

    /**
     * Equality and hashing use exactly the three colors, as a data class would. Two instances with
     * the same colors compare equal and hash alike.
     */
    class WeekColors(
        val weekDefaultColor: Color,
        val weekSaturdayColor: Color,
        val weekSundayColor: Color
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeekColors) return false

            if (weekDefaultColor != other.weekDefaultColor) return false
            if (weekSaturdayColor != other.weekSaturdayColor) return false
            if (weekSundayColor != other.weekSundayColor) return false

            return true
        }

        override fun hashCode(): Int {
            // The three hashes are folded with the factor 31, and Int overflow simply wraps. This
            // keeps hashCode consistent with equals.
            var result = weekDefaultColor.hashCode()
            result = 31 * result + weekSaturdayColor.hashCode()
            result = 31 * result + weekSundayColor.hashCode()
            return result
        }

        override fun toString(): String {
            // The text starts with "Colors(", not the class name.
            return "Colors(weekDefaultColor=$weekDefaultColor, weekSaturdayColor=$weekSaturdayColor, weekSundayColor=$weekSundayColor)"
        }
    }
}
