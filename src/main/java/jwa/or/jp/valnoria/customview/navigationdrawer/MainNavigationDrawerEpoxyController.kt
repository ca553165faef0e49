/*
 * Turns the drawer item list into Epoxy binding models, one per item and in list order, and picks
 * the layout by the item's subtype. Each setData call rebuilds every model, and Epoxy then diffs
 * the result by id against the models shown before.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemMainDrawerBindingModel_
import jwa.or.jp.valnoria.ListItemMainDrawerFooterBindingModel_
import jwa.or.jp.valnoria.ListItemMainDrawerHeaderBindingModel_
import jwa.or.jp.valnoria.ListItemMainDrawerNoTintBindingModel_
import jwa.or.jp.valnoria.ListItemMainDrawerSectionBindingModel_
import jwa.or.jp.valnoria.util.Utils

class MainNavigationDrawerEpoxyController
    : TypedEpoxyController<List<MainNavigationDrawerItem>>() {
    // A null list adds no models, so the drawer shows nothing.
    override fun buildModels(data: List<MainNavigationDrawerItem>?) {
        data?.forEach { item ->
            when (item) {
                is MainNavigationDrawerItem.Header -> ListItemMainDrawerHeaderBindingModel_()
                    .id(item.toString())
                    .versionText(item.versionText)
                    .addTo(this)
                is MainNavigationDrawerItem.Contents -> ListItemMainDrawerBindingModel_()
                    .id(item.toString())
                    .iconDrawable(Utils.getDrawableResource(item.iconRes))
                    .iconTint(Utils.getColorResource(item.tintColorRes))
                    .label(item.title)
                    .clickListener(item.clickListener)
                    .addTo(this)
                is MainNavigationDrawerItem.ContentsNoTint -> ListItemMainDrawerNoTintBindingModel_()
                    .id(item.toString())
                    .iconDrawable(Utils.getDrawableResource(item.iconRes))
                    .label(item.title)
                    .clickListener(item.clickListener)
                    .addTo(this)
                is MainNavigationDrawerItem.Information -> ListItemMainDrawerBindingModel_()
                    .id(item.toString())
                    .iconDrawable(Utils.getDrawableResource(item.iconRes))
                    .iconTint(Utils.getColorResource(item.tintColorRes))
                    .isVisibleDot(item.isVisibleDot)
                    .label(item.title)
                    .clickListener(item.clickListener)
                    .addTo(this)
                is MainNavigationDrawerItem.Section -> ListItemMainDrawerSectionBindingModel_()
                    .id(item.toString())
                    .label(item.title)
                    .addTo(this)
                is MainNavigationDrawerItem.Footer -> ListItemMainDrawerFooterBindingModel_()
                    .id(item.toString())
                    .addTo(this)
            }
        }
    }
}
