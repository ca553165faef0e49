/*
 * Builds the app's main navigation drawer: a FrameLayout that inflates its own layout and fills a
 * RecyclerView through MainNavigationDrawerEpoxyController with a fixed menu. The menu is
 * assembled once in setupDefault, which runs during construction. It holds a header, section
 * titles, links to in-app screens, one billing entry and many web-content links that open in a
 * custom tab. Two coroutines tied to the host activity's lifecycle then republish modified copies
 * of that list. One adds the new-notice badge to the information item, and the other rebuilds the
 * billing item for each billing state. Every tap goes through ItemClickListener, which closes the
 * drawer through the optional isOpenSubject, logs an analytics event and then runs the item's
 * action.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.chart.ChartParentActivity
import jwa.or.jp.valnoria.contents.earthquake.EarthquakeActivity
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.contents.help.HelpActivity
import jwa.or.jp.valnoria.contents.information.NoticeActivity
import jwa.or.jp.valnoria.contents.reading.ReadingActivity
import jwa.or.jp.valnoria.contents.relationapp.RelationAppActivity
import jwa.or.jp.valnoria.contents.settings.SettingsActivity
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.NavigationDrawerMainBinding
import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.model.billing.SubscSkuType
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.flag.NewNoticeFlagRepository
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * # Main Navigation Drawer
 * Main Activityのナビゲーション・ドロワービューです。
 *
 * @see MainNavigationDrawerItem
 * @see MainNavigationDrawerEpoxyController
 */
class MainNavigationDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.MainNavigationDrawerStyle
) :
    FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * TAG is sent as the value of the "FROM" extra whenever this drawer opens
         * SettingsActivity. This happens from the plain settings item and from the billing item in
         * the PRO state.
         */
        internal const val TAG = "MainNavigationDrawer"
    }

    /**
     * ドロワーの状態のサブジェクト
     */
    private var isOpenSubject: BehaviorSubject<Boolean>? = null

    /**
     * Inflating with this view as parent attaches the layout's views inside the FrameLayout.
     * setupDefault first reads this delegate while init runs. The declaration must therefore stay
     * above the init block, or the delegate field would still be unset when init runs.
     */
    val binding: NavigationDrawerMainBinding by lazy {
        NavigationDrawerMainBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Assigned in init rather than at declaration. It has to be set before setupDefault launches
     * the coroutine that collects its flag flow.
     */
    private val newNoticeFlagRepository: NewNoticeFlagRepository

    init {
        newNoticeFlagRepository = NewNoticeFlagRepository
        // Runs from the constructor, so the list is populated before the view is attached. The
        // context must be an AppCompatActivity, because setupDefault casts it to reach
        // lifecycleScope. Any other context throws ClassCastException here.
        setupDefault()
    }

    /**
     * Until this is called, isOpenSubject stays null: clicks skip the close step but still log
     * their event and run their action. Pushing false into this subject is the only way items
     * signal that the drawer should close.
     */
    fun setIsOpenSubject(isOpenSubject: BehaviorSubject<Boolean>) {
        this.isOpenSubject = isOpenSubject
    }

    /**
     * Builds the whole menu in display order, shows it, then starts two collectors that publish
     * edited clones. The base items list is never changed after being built, so every update
     * starts from the original entries.
     */
    private fun setupDefault() {
        val items = ArrayList<MainNavigationDrawerItem>()

        items += MainNavigationDrawerItem.Header("Version 2.12.0")
        // In-app screen items guard against reopening the screen already shown by checking the
        // hosting activity type. For example, tapping Home inside MainActivity only closes the
        // drawer and logs MENU_HOME_CELL.
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_menu_home,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_home),
            ItemClickListener(SelectContentParams.MENU_HOME_CELL) {
                if (context is MainActivity) return@ItemClickListener
                // The intent names its target through the application instance, but it is started
                // from the view's activity context, so no new-task flag is needed.
                Intent(MyApp.instance, MainActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )
        // Chart, Earthquake and Reading repeat Home's guard-then-start shape; only the target
        // activity and analytics parameter differ.
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_header_chart,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_chart),
            ItemClickListener(SelectContentParams.MENU_CHART_CELL) {
                if (context is ChartParentActivity) return@ItemClickListener
                Intent(MyApp.instance, ChartParentActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_header_earthquake,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_earthquake),
            ItemClickListener(SelectContentParams.MENU_EARTHQUAKE_CELL) {
                if (context is EarthquakeActivity) return@ItemClickListener
                Intent(MyApp.instance, EarthquakeActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_menu_reading,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_reading),
            ItemClickListener(SelectContentParams.MENU_READING_CELL) {
                if (context is ReadingActivity) return@ItemClickListener
                Intent(MyApp.instance, ReadingActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )
        // Settings has no current-screen check, so tapping it inside SettingsActivity starts
        // another instance. The "FROM" extra carries TAG as the caller value.
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_menu_settings_48dp,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_settings),
            ItemClickListener(SelectContentParams.MENU_SETTING_CELL) {
                Intent(MyApp.instance, SettingsActivity::class.java).run {
                    this.putExtra("FROM", TAG)
                    context.startActivity(this)
                }
            }
        )
        // Section entries are plain headings built from a title only and have no click listener.
        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.nav_drawer_item_section_active_service),
        )
        // Declared as var because the billing collector below replaces it. The first version uses
        // the locked icon and the billing state current at construction. Each state the collector
        // later receives produces an item with the unlocked icon instead.
        var billItem = createBillingItem(
            context.getString(R.string.nav_drawer_item_billing),
            R.drawable.ic_billing_lock_black_24x24,
            RevenueCatWrapper.billingState.value
        )
        items += billItem
        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.nav_drawer_item_section_about_this_app),
        )
        // Kept in a val so the notice collector can locate this exact item in a cloned list with
        // indexOf and swap in a copy carrying the badge flag.
        val informationItem = MainNavigationDrawerItem.Information(
            R.drawable.ic_menu_info_48dp,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_info),
            ItemClickListener(SelectContentParams.MENU_INFORMATION_CELL) {
                Intent(MyApp.instance, NoticeActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )
        items += informationItem
        // Help, like Information above, starts its activity with no current-screen check, so it
        // can stack on top of itself.
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_menu_main_help,
            R.color.colorPrimary,
            context.getString(R.string.nav_drawer_item_help),
            ItemClickListener(SelectContentParams.MENU_HELP_CELL) {
                Intent(MyApp.instance, HelpActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )

        // One custom-tab helper serves every web-content item below. Each item passes the hosting
        // context and a URL read from string resources at click time, not at build time.
        val chromeTab = MyChromeCustomTab.instance

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_forecast_section),
        )
        // ContentsNoTint items take no color resource, unlike Contents. Every one below has the
        // same shape: icon, title, analytics parameter and one launchUrl call.
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_1,
            context.getString(R.string.lite_contents_forecast_amp),
            ItemClickListener(SelectContentParams.MENU_SP_FORECAST_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_amp))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_2,
            context.getString(R.string.lite_contents_forecast_world),
            ItemClickListener(SelectContentParams.MENU_SP_WORLD_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_world))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_3,
            context.getString(R.string.lite_contents_forecast_forecaster),
            ItemClickListener(SelectContentParams.MENU_SP_FORECASTER_DIARY_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_forecaster))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_menu_week,
            context.getString(R.string.lite_contents_forecast_2weeks),
            ItemClickListener(SelectContentParams.MENU_SP_WEEK_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_2weeks))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_5,
            context.getString(R.string.lite_contents_forecast_long),
            ItemClickListener(SelectContentParams.MENU_SP_LONG_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_long))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_6,
            context.getString(R.string.lite_contents_forecast_rain_cloud_radar),
            ItemClickListener(SelectContentParams.MENU_SP_RADAR_RAINMESH_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_rain_cloud_radar))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_1_8,
            context.getString(R.string.lite_contents_forecast_pm2_5),
            ItemClickListener(SelectContentParams.MENU_SP_PM25_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_pm2_5))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_menu_road,
            context.getString(R.string.lite_contents_forecast_road),
            ItemClickListener(SelectContentParams.MENU_SP_ROAD_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_road))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_forecast_thunder,
            context.getString(R.string.lite_contents_forecast_thunder),
            ItemClickListener(SelectContentParams.MENU_SP_THUNDER_FORECAST_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_forecast_thunder))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_live)
        )
        // Each item's SelectContentParams value is what ItemClickListener reports to
        // FirebaseManager. MENU_SP_RADAR_CELL here is distinct from MENU_SP_RADAR_RAINMESH_CELL on
        // the rain-cloud radar item above, so analytics can tell the two apart.
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_2_1,
            context.getString(R.string.lite_contents_past_rain_cloud),
            ItemClickListener(SelectContentParams.MENU_SP_RADAR_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_past_rain_cloud))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_2_2,
            context.getString(R.string.lite_contents_live_amedas),
            ItemClickListener(SelectContentParams.MENU_SP_AMEDAS_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_live_amedas))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_2_3,
            context.getString(R.string.lite_contents_live_forecast),
            ItemClickListener(SelectContentParams.MENU_SP_LIVE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_live_forecast))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_2_4,
            context.getString(R.string.lite_contents_live_forecast_old),
            ItemClickListener(SelectContentParams.MENU_SP_PAST_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_live_forecast_old))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_live_thunder,
            context.getString(R.string.lite_contents_live_thunder),
            ItemClickListener(SelectContentParams.MENU_SP_THUNDER_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_live_thunder))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_disaster_info),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_3_1,
            context.getString(R.string.lite_contents_disaster_info_warn),
            ItemClickListener(SelectContentParams.MENU_SP_WARN_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_disaster_info_warn))
            }
        )
        // This web earthquake item logs MENU_SP_EARTHQUAKE_CELL, separate from
        // MENU_EARTHQUAKE_CELL on the in-app EarthquakeActivity item, so both taps stay
        // distinguishable.
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_3_2,
            context.getString(R.string.lite_contents_disaster_info_earthquake),
            ItemClickListener(SelectContentParams.MENU_SP_EARTHQUAKE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_disaster_info_earthquake))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_3_3,
            context.getString(R.string.lite_contents_disaster_info_tsunami),
            ItemClickListener(SelectContentParams.MENU_SP_TSUNAMI_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_disaster_info_tsunami))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_3_4,
            context.getString(R.string.lite_contents_disaster_info_volcano),
            ItemClickListener(SelectContentParams.MENU_SP_VOLCANO_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_disaster_info_volcano))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_3_5,
            context.getString(R.string.lite_contents_disaster_info_typhoon),
            ItemClickListener(SelectContentParams.MENU_SP_TYPHOON_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_disaster_info_typhoon))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_eltavik_knowledge_24x24,
            context.getString(R.string.lite_contents_knowledge_eltavik),
            ItemClickListener(SelectContentParams.MENU_SP_KNOWLEDGE_ELTAVIK_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_knowledge_eltavik))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_weather_map),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_4_1,
            context.getString(R.string.lite_contents_weather_map_weather_map),
            ItemClickListener(SelectContentParams.MENU_SP_CHART_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_weather_map_weather_map))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_4_2,
            context.getString(R.string.lite_contents_weather_map_weather_satellite),
            ItemClickListener(SelectContentParams.MENU_SP_SATELLITE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_weather_map_weather_satellite))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_4_3,
            context.getString(R.string.lite_contents_weather_map_world_satellite),
            ItemClickListener(SelectContentParams.MENU_SP_SATELLITE_WORLD_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_weather_map_world_satellite))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_indexes),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_5_1,
            context.getString(R.string.lite_contents_indexes_top),
            ItemClickListener(SelectContentParams.MENU_SP_INDEXES_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_indexes_top))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_leisure),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_1,
            context.getString(R.string.lite_contents_leisure_mountain),
            ItemClickListener(SelectContentParams.MENU_SP_MOUNTAIN_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_mountain))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_2,
            context.getString(R.string.lite_contents_leisure_sea),
            ItemClickListener(SelectContentParams.MENU_SP_WAVE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_sea))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_3,
            context.getString(R.string.lite_contents_leisure_airport),
            ItemClickListener(SelectContentParams.MENU_SP_AIRPORT_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_airport))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_4,
            context.getString(R.string.lite_contents_leisure_baseball),
            ItemClickListener(SelectContentParams.MENU_SP_BASEBALL_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_baseball))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_5,
            context.getString(R.string.lite_contents_leisure_soccer),
            ItemClickListener(SelectContentParams.MENU_SP_SOCCER_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_soccer))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_6,
            context.getString(R.string.lite_contents_leisure_golf),
            ItemClickListener(SelectContentParams.MENU_SP_GOLF_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_golf))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_7,
            context.getString(R.string.lite_contents_leisure_camp),
            ItemClickListener(SelectContentParams.MENU_SP_CAMP_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_camp))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_8,
            context.getString(R.string.lite_contents_leisure_racing),
            ItemClickListener(SelectContentParams.MENU_SP_HORSE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_racing))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_9,
            context.getString(R.string.lite_contents_leisure_fishing),
            ItemClickListener(SelectContentParams.MENU_SP_FISHING_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_fishing))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_6_10,
            context.getString(R.string.lite_contents_leisure_theme_park),
            ItemClickListener(SelectContentParams.MENU_SP_LEISURE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_leisure_theme_park))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_season),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_pollen,
            context.getString(R.string.lite_contents_season_pollen),
            ItemClickListener(SelectContentParams.MENU_SP_POLLEN_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_pollen))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_sakura,
            context.getString(R.string.lite_contents_season_sakura),
            ItemClickListener(SelectContentParams.MENU_SP_SAKURA_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_sakura))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_gw,
            context.getString(R.string.lite_contents_season_gw),
            ItemClickListener(SelectContentParams.MENU_SP_GOLDENWEEK_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_gw))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_tsuyu,
            context.getString(R.string.lite_contents_season_tsuyu),
            ItemClickListener(SelectContentParams.MENU_SP_RAINY_SEASON_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_tsuyu))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_heatstroke,
            context.getString(R.string.lite_contents_season_heatstroke),
            ItemClickListener(SelectContentParams.MENU_SP_HEATSTROKE_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_heatstroke))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_autumn_leaves,
            context.getString(R.string.lite_contents_season_autumn_leaves),
            ItemClickListener(SelectContentParams.MENU_SP_KOUYOU_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_autumn_leaves))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_hs,
            context.getString(R.string.lite_contents_season_hs),
            ItemClickListener(SelectContentParams.MENU_SP_HEATSHOCK_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_hs))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_ski,
            context.getString(R.string.lite_contents_season_ski),
            ItemClickListener(SelectContentParams.MENU_SP_SKI_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_ski))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_season_hatsuhinode,
            context.getString(R.string.lite_contents_season_hatsuhinode),
            ItemClickListener(SelectContentParams.MENU_SP_NEWYEAR_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_season_hatsuhinode))
            }
        )

        items += MainNavigationDrawerItem.Section(
            context.getString(R.string.lite_contents_labo),
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_8_1,
            context.getString(R.string.lite_contents_labo_supple),
            ItemClickListener(SelectContentParams.MENU_SP_SUPPL_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_labo_supple))
            }
        )
        items += MainNavigationDrawerItem.ContentsNoTint(
            R.drawable.ic_content_web_8_3,
            context.getString(R.string.lite_contents_labo_labo),
            ItemClickListener(SelectContentParams.MENU_SP_LABO_CELL) {
                chromeTab.launchUrl(context, context.getString(R.string.url_lite_contents_labo_labo))
            }
        )

        // Unlike the other sections, this heading and the item below use literal text rather than
        // string resources.
        items += MainNavigationDrawerItem.Section("関連アプリ")
        // Uses Contents with a tint color, like the in-app screen items. It opens
        // RelationAppActivity with no current-screen check.
        items += MainNavigationDrawerItem.Contents(
            R.drawable.ic_menu_main_google_play,
            R.color.colorPrimary,
            "関連アプリ",
            ItemClickListener(SelectContentParams.MENU_RELATED_APP_CELL) {
                Intent(MyApp.instance, RelationAppActivity::class.java).run {
                    context.startActivity(this)
                }
            }
        )

        // Footer is a single object rather than a constructed item and closes the list; nothing is
        // appended after it.
        items += MainNavigationDrawerItem.Footer

        // The controller is held only by this method's local variable and the two coroutine
        // closures below, which call setData on it again for each flag or billing value.
        val ec = MainNavigationDrawerEpoxyController()
        binding.mainMenuEpoxyRecyclerView.setController(ec)
        // The first render uses the items exactly as built above. Badge and billing changes appear
        // only once the collectors receive values.
        ec.setData(items)

        (context as AppCompatActivity).lifecycleScope.launchWhenResumed {
            // launchWhenResumed runs this block only while the activity is at least resumed and
            // suspends it otherwise. Any error thrown by the flag flow is caught and logged, which
            // ends this collection but leaves the drawer showing its last list.
            try {
                newNoticeFlagRepository.getFlagAsFlow()
                    .collect { newNoticeFlag ->
                        val clone = items.clone() as ArrayList<MainNavigationDrawerItem>
                        // informationItem is never replaced inside items, so indexOf finds its
                        // position in every clone.
                        val index = clone.indexOf(informationItem)

                        // copy keeps icon, color, title and listener and changes only noticeBadge,
                        // so the click behaviour stays the same.
                        clone[index] = informationItem.copy(
                            noticeBadge = newNoticeFlag
                        )
                        ec.setData(clone)
                    }
            } catch (e: Throwable) {
                Timber.e(e, "setupDefault() newNoticeFlagRepository.getFlagAsFlow():collect エラー: ")
            }
        }

        (context as AppCompatActivity).lifecycleScope.launchWhenStarted {
            // Collected while the activity is at least started, a looser condition than the notice
            // collector's resumed state. Each state rebuilds the billing item, because
            // createBillingItem fixes the state inside the click handler, and an older item would
            // keep acting on its old state.
            RevenueCatWrapper.billingState.collect { subscSkuType ->

                when (subscSkuType) {
                    // NONE shows the billing-to-simple-type title with the unlocked icon. Tapping
                    // it opens the explanatory dialog.
                    SubscSkuType.NONE -> {
                        val clone =
                            items.clone() as ArrayList<MainNavigationDrawerItem>
                        val index = clone.indexOf(billItem)

                        billItem = createBillingItem(
                            context.getString(R.string.nav_drawer_item_billing_to_simple_type),
                            R.drawable.ic_billing_lock_open_black_24x24,
                            subscSkuType
                        )

                        clone[index] = billItem
                        ec.setData(clone)
                    }
                    // NORMAL differs from NONE only in its title string. Its click also leads to
                    // the dialog, not to settings.
                    SubscSkuType.NORMAL -> {
                        val clone =
                            items.clone() as ArrayList<MainNavigationDrawerItem>
                        val index = clone.indexOf(billItem)

                        billItem = createBillingItem(
                            context.getString(R.string.nav_drawer_item_billing_normal),
                            R.drawable.ic_billing_lock_open_black_24x24,
                            subscSkuType
                        )

                        clone[index] = billItem
                        ec.setData(clone)
                    }
                    // Only PRO yields an item whose click opens SettingsActivity instead of the
                    // dialog.
                    SubscSkuType.PRO -> {
                        val clone =
                            items.clone() as ArrayList<MainNavigationDrawerItem>
                        val index = clone.indexOf(billItem)

                        billItem = createBillingItem(
                            context.getString(R.string.nav_drawer_item_billing_pro),
                            R.drawable.ic_billing_lock_open_black_24x24,
                            subscSkuType
                        )

                        clone[index] = billItem
                        ec.setData(clone)
                    }
                }
            }
        }
    }

    /**
     * Builds a billing Contents item whose click behaviour is fixed by the subscSkuType passed in.
     * NONE and NORMAL show an explanatory dialog, and PRO opens SettingsActivity with the "FROM"
     * extra. For example, createBillingItem(title, unlocked icon, PRO) gives an item that closes
     * the drawer, logs MENU_BILLING_CELL and then starts settings.
     */
    private fun createBillingItem(
        title: String
        , @DrawableRes iconRes: Int
        , subscSkuType: SubscSkuType
    ): MainNavigationDrawerItem.Contents =
        MainNavigationDrawerItem.Contents(
            iconRes,
            R.color.colorPrimary,
            title,
            ItemClickListener(SelectContentParams.MENU_BILLING_CELL) {

                // Written as a lambda so the NONE and NORMAL branches share one dialog builder.
                // Building on the activity context makes the dialog appear over the host screen.
                val billingNavigateTo = {
                    //1)いったんダイアログで説明する
                    AlertDialog.Builder(context).apply {
                        setTitle(R.string.billing_support_text_title)
                        setMessage(R.string.billing_support_text_content)
                        // OK only cancels the dialog; no navigation or purchase step follows from
                        // it.
                        setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.cancel()
                        }
                        // Cancelable, so the back action also dismisses the dialog without any
                        // other effect.
                        setCancelable(true)
                    }.create().apply {
                        show()
                        // getButton is called after show() because the dialog's buttons exist only
                        // once it has been shown; an earlier call would return null.
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.DKGRAY)
                    }
                }

                if (isOpenSubject?.value == true) {
                    isOpenSubject?.onNext(false)
                }
                when (subscSkuType) {
                    SubscSkuType.NONE -> {
                        //トップ
                        billingNavigateTo()
                    }
                    SubscSkuType.NORMAL -> {
                        //上位
                        billingNavigateTo()
                    }
                    SubscSkuType.PRO -> {
                        // Builds the same intent as the plain settings item, including the "FROM"
                        // extra, so SettingsActivity receives the same caller value from both
                        // entries.
                        Intent(MyApp.instance, SettingsActivity::class.java).run {
                            this.putExtra("FROM", TAG)
                            context.startActivity(this)
                        }
                    }
                }
            }
        )

    /**
     * Wraps each item's action so every tap performs the same steps. The class is inner, so it
     * reads the drawer's isOpenSubject at click time, not at construction. This lets
     * setIsOpenSubject be called after the items already exist.
     */
    inner class ItemClickListener(
        private val faEventParam: SelectContentParams,
        val run: () -> Any?
    ) : View.OnClickListener {

        // Steps run in a fixed order: close the drawer if it is open, log the select-content
        // event, then run the action. Closing first means the drawer is already closing when a new
        // activity or custom tab appears. Whatever run returns is discarded.
        override fun onClick(v: View) {
            // ドロワーを閉じる
            if (isOpenSubject?.value == true) {
                isOpenSubject?.onNext(false)
            }
            FirebaseManager.instance.sendSelectContentsEvent(faEventParam)
            run.invoke()
        }
    }
}
