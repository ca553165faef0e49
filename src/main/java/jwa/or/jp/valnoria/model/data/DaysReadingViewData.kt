/*
 * Holds the title, summary, image, link, icon and date of one reading item as an observable
 * data-binding model, and opens its link when the item is tapped. Every property setter stores the
 * value and then calls notifyPropertyChanged with a fixed id, so bound views can redraw after any
 * change. The full constructor assigns each value through those setters. onClick sends an
 * analytics event and then launches the link in a custom tab.
 */
package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils

class DaysReadingViewData : BaseObservable {
    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @get:Bindable
    var summary: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }

    @get:Bindable
    var imageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    @get:Bindable
    var url: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    /**
     * Starts as the drawable that Utils returns for R.drawable.transparency; the type is nullable,
     * so later assignments may clear it.
     */
    @get:Bindable
    var iconDrawable: Drawable? = Utils.getDrawableResource(R.drawable.transparency)
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var iconText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    @field:Bindable
    var dateTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    constructor() : super()

    /**
     * Property initializers run before this body, so each assignment here replaces a default value
     * and fires its own change notification.
     */
    constructor(title: String,
                summary: String,
                imageUrl: String,
                url: String,
                iconDrawable: Drawable,
                iconText: String,
                dateTime: String) : super() {
        this.title = title
        this.summary = summary
        this.imageUrl = imageUrl
        this.url = url
        this.iconDrawable = iconDrawable
        this.iconText = iconText
        this.dateTime = dateTime
    }

    fun onClick(v: View) {
        // An empty url skips both the analytics event and the tab launch, so a tap on such an item
        // does nothing.
        if (url.isNotEmpty()) {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)

            // タップされた View の Context で Chrome Custom Tab を開く
            MyChromeCustomTab.instance.launch(v.context, url)
        }
    }

}
