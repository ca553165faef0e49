/*
 * Binds `android:src` on an ImageView from four value types: a resource id, a Drawable, a String
 * or a Uri. Data binding picks the adapter whose second parameter matches the type of the bound
 * expression. Each adapter hands the value straight to one ImageView call or to UtilsKt.loadImage.
 */
package jwa.or.jp.valnoria.others.util.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import jwa.or.jp.valnoria.others.util.UtilsKt

class ImageViewDataBindingAdapters {
    companion object {
        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageResource(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }

        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageDrawable(view: ImageView, drawable: Drawable?) {
            view.setImageDrawable(drawable)
        }


        /**
         * ImageView に Stringで指定したimageそを設定する
         */
        @BindingAdapter(value = ["android:src"])
        @JvmStatic
        fun setImageUri(view: ImageView, imageUri: String?) {
            // A null String returns here, so the image already in the view stays as it is.
            imageUri ?: return
            // The ImageView and the string are passed to UtilsKt.loadImage unchanged.
            UtilsKt.loadImage(view, imageUri)
        }

        /**
         * ImageView に Uriで指定したimage をそ設定する
         */
        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageUri(view: ImageView, imageUri: Uri?) {
            // Unlike the String overload, a null Uri is not filtered out and goes straight to
            // setImageURI.
            view.setImageURI(imageUri)
        }
    }
}
