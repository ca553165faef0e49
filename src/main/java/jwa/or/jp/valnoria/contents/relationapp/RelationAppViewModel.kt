/*
 * Holds the display state for the related-apps screen's two cards as data-binding observables: an
 * icon, title, summary and installed flag for each app. It also has four click-listener slots that
 * the activity fills in. The titles, summaries and installed flags are read once, when the view
 * model is created.
 */
package jwa.or.jp.valnoria.contents.relationapp

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.UtilsKt

class RelationAppViewModel : ViewModel() {

    /**
     * These stay null until RelationAppActivity's setup assigns them. They are plain fields, so
     * assigning them does not notify the binding.
     */
    var yamaLaunchOnClickListener : View.OnClickListener? = null
    var yamaLaunchGooglePlayOnClickListener : View.OnClickListener? = null
    var gouLaunchOnClickListener : View.OnClickListener? = null
    var gouLaunchGooglePlayOnClickListener : View.OnClickListener? = null

    val yamaIconResObs = ObservableInt(R.drawable.icon_relation_app_yama)
    val yamaTitleObs = ObservableField(MyApp.instance.getString(R.string.yama_title))
    val yamaSummaryObs = ObservableField(MyApp.instance.getString(R.string.yama_summary))
    val isInstalledYamaObs = ObservableBoolean(UtilsKt.isAppInstalled(R.string.yama_package))

    val gouIconResObs = ObservableInt(R.drawable.ic_relation_app_amagumo_radar_60)
    val gouTitleObs = ObservableField(MyApp.instance.getString(R.string.gou_title))
    val gouSummaryObs = ObservableField(MyApp.instance.getString(R.string.gou_summary))
    val isInstalledGouObs = ObservableBoolean(UtilsKt.isAppInstalled(R.string.gou_package))

}
