/*
 * Data binding adapters that set an ImageView's image from a resource id, a Drawable, a String or
 * a Uri when the matching layout attribute is bound. The two imageUri adapters share one attribute
 * name, so data binding chooses between them by the bound expression's type: a String goes to
 * UtilsKt's image loader, and a Uri goes straight to setImageURI.
 */
package jwa.or.jp.valnoria.util.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import jwa.or.jp.valnoria.util.UtilsKt;

/**
 * DataBindingのImageViewヘルパー.
 */
public class ImageViewDataBindingAdapters {
    private static final String TAG = ImageViewDataBindingAdapters.class.getSimpleName();

    /**
     * 画像の設定
     */
    @BindingAdapter({"src"})
    public static void setImageResource(ImageView imageView, int src) {

        imageView.setImageResource(src);
    }

    /**
     * 表示画像を設定します.
     */
    @BindingAdapter({"app:loadImage"})
    public static void setImageDrawable(@NonNull ImageView imageView, @Nullable Drawable drawable) {

        imageView.setImageDrawable(drawable);
    }

    /**
     * UriからのBitmap化設定
     */
    @BindingAdapter(value = {"imageUri"})
    public static void setImageUri(@NonNull ImageView imageView, @Nullable String imageUri) {

        // A null string leaves the current image in place instead of clearing it.
        if (imageUri != null) {

            UtilsKt.Companion.loadImage(imageView, imageUri);
        }
    }

    @BindingAdapter(value = {"imageUri"})
    public static void setImageUri(@NonNull ImageView imageView, @Nullable Uri imageUri) {

        // Unlike the String overload, a null Uri is still passed on to the ImageView.
        imageView.setImageURI(imageUri);
    }

}
