/*
 * Turns the drawer's NavigationItem list into Epoxy models. Every call to setData on this
 * controller runs buildModels again with the full list. Each item subtype maps to one row model,
 * and Toggle and Switch share NavDrawerItemModel. Titles of most subtypes go through TextResolver
 * with the stored Context, but a Message passes its title as it is, and a Header supplies text
 * instead of a title.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import android.content.Context

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.others.NavDrawerActionModel
import jwa.or.jp.valnoria.others.NavDrawerCaptionModel
import jwa.or.jp.valnoria.others.NavDrawerHeaderModel
import jwa.or.jp.valnoria.others.NavDrawerItemModel
import jwa.or.jp.valnoria.others.NavDrawerMessageModel
import jwa.or.jp.valnoria.others.NavDrawerSeparatorModel

import util.TextResolver

class MainNavigationDrawerEpoxyController(
    val context: Context
) : TypedEpoxyController<List<NavigationItem>>() {

    /**
     * Items are added in list order, so the drawer rows follow the order of drawer.items.
     */
    override fun buildModels(data: List<NavigationItem>?) {
        // A null list builds no models, which leaves the drawer empty.
        data?.forEach {
            // Hidden items are skipped but stay in the list, so they can show again on a later
            // setData.
            if( !it.isVisible )
                return@forEach
            // Each model's id is the item's toString(). Epoxy expects the ids of one build to
            // differ, so any two visible items must print differently. Switch differs from Toggle
            // only by also setting detail.
            when(it) {
                is NavigationItem.Message ->
                    NavDrawerMessageModel()
                        .id(it.toString())
                        .title(it.title)
                        .icon(it.icon)
                        .addTo(this)
                is NavigationItem.Toggle ->
                    NavDrawerItemModel()
                        .id(it.toString())
                        .title(TextResolver.resolve(it.title, context))
                        .subtitle(it.subtitle)
                        .badge(it.badge)
                        .icon(it.icon)
                        .addTo(this)
                is NavigationItem.Action ->
                    NavDrawerActionModel()
                        .id(it.toString())
                        .title(TextResolver.resolve(it.title, context))
                        .subtitle(it.subtitle)
                        .icon(it.icon)
                        .addTo(this)
                is NavigationItem.Switch ->
                    NavDrawerItemModel()
                        .id(it.toString())
                        .title(TextResolver.resolve(it.title, context))
                        .subtitle(it.subtitle)
                        .detail(it.detail)
                        .badge(it.badge)
                        .icon(it.icon)
                        .addTo(this)
                is NavigationItem.Header ->
                    NavDrawerHeaderModel()
                        .id(it.toString())
                        .text(it.text)
                        .addTo(this)
                is NavigationItem.Separator ->
                    NavDrawerSeparatorModel()
                        .id(it.toString())
                        .addTo(this)
                is NavigationItem.Caption ->
                    NavDrawerCaptionModel()
                        .id(it.toString())
                        .title(TextResolver.resolve(it.title, context))
                        .subtitle(it.subtitle)
                        .detail(it.detail)
                        .icon(it.icon)
                        .addTo(this)
            }
        }
    }
}
