/*
 * Turns an ordered list of live-weather view items into Epoxy models, one model per item and in
 * the same order. The controller picks the row layout from the item's sealed subtype. Each model's
 * id comes from the item's own string form or text, so an item whose fields change gets a new id.
 */
package jwa.or.jp.valnoria.contents.live

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemLiveAmedasLabelBindingModel_
import jwa.or.jp.valnoria.ListItemLiveAmedasSectionBindingModel_
import jwa.or.jp.valnoria.ListItemLiveAmedasSectionHeaderBindingModel_
import jwa.or.jp.valnoria.ListItemLiveRadarBindingModel_
import jwa.or.jp.valnoria.ListItemLiveRadarPublishedDatetimeLabelBindingModel_
import jwa.or.jp.valnoria.ListItemLiveRecentEntriesBindingModel_

/**
 * The listener is supplied as a factory and invoked during every build, so each radar model gets
 * whatever listener the factory returns at that moment.
 */
class TenkijpLivedEpoxyController(
  private val radarImageClickListener: () -> TenkijpLivedActivity.RadarImageOnClickListener)
  : TypedEpoxyController<List<TenkijpLivedViewData>>() {

  /**
   * Because `when` branches over a sealed interface, a new subtype needs its own branch here to
   * produce a row.
   */
  override fun buildModels(dataList: List<TenkijpLivedViewData>) {
    for (data in dataList) {
      when (data) {
        is TenkijpLivedViewData.LiveRadar -> {
          // The data-class string includes all three URLs, so a change to any of them gives a new
          // id.
          ListItemLiveRadarBindingModel_()
            .id(data.toString())
            .japanImageUrl(data.japanImageUrl)
            .areaImageUrl(data.areaImageUrl)
            .prefImageUrl(data.prefImageUrl)
            .clickListener(radarImageClickListener.invoke())
            .addTo(this)
        }
        is TenkijpLivedViewData.PublishedDatetime -> {
          // The datetime text serves as both id and displayed value.
          ListItemLiveRadarPublishedDatetimeLabelBindingModel_()
            .id(data.datetimeText)
            .datetimeText(data.datetimeText)
            .addTo(this)
        }
        is TenkijpLivedViewData.RecentEntries -> {
          // The id comes from the wrapped data's own string form.
          ListItemLiveRecentEntriesBindingModel_()
            .id(data.livedData.toString())
            .livedData(data.livedData)
            .addTo(this)
        }
        is TenkijpLivedViewData.AmedasLabel -> {
          ListItemLiveAmedasLabelBindingModel_()
            .id(data.toString())
            .text(data.labelText)
            .addTo(this)
        }
        is TenkijpLivedViewData.AmedasHeader -> {
          ListItemLiveAmedasSectionHeaderBindingModel_()
            .id(data.toString())
            .dateText(data.dateText)
            .addTo(this)
        }
        is TenkijpLivedViewData.AmedasItem -> {
          // The whole item is bound as-is, and its string form covers all nine fields.
          ListItemLiveAmedasSectionBindingModel_()
            .id(data.toString())
            .viewData(data)
            .addTo(this)
        }
      }
    }
  }
}
