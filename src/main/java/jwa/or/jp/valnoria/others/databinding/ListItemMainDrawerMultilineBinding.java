/*
 * Abstract binding for the multiline drawer row, tied to list_item_main_drawer_multiline by its
 * static inflate and bind methods. It holds a dot image, an icon image and a text view, plus five
 * bindable variables: icon tint, dot visibility, icon drawable, label and click listener. The
 * concrete binding implements the abstract setters. The getters return the stored fields directly,
 * so a getter yields the value last set, null included, and never a default shown in the view.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

public abstract class ListItemMainDrawerMultilineBinding extends ViewDataBinding {

    @NonNull
    public static ListItemMainDrawerMultilineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerMultilineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent for layout params; attachToRoot decides whether the view
        // is also added to that parent.
        return ViewDataBinding.<ListItemMainDrawerMultilineBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_multiline, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMainDrawerMultilineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerMultilineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<ListItemMainDrawerMultilineBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_multiline, null, false, component);
    }
    public static ListItemMainDrawerMultilineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMainDrawerMultilineBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // runtime mapping this layout id to this type.
        return (ListItemMainDrawerMultilineBinding)bind(component, view, R.layout.list_item_main_drawer_multiline);
    }

    // views
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView dotImageView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView4;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView;
    // variables
    @Bindable
    @Nullable
    protected java.lang.Integer mIconTint;
    /**
     * Can hold null as well as true or false, so callers reading it through the getter must handle
     * null.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean mIsVisibleDot;
    /**
     * Holds the drawable exactly as set, so a null here is returned as null by the getter.
     */
    @Bindable
    @Nullable
    protected android.graphics.drawable.Drawable mIconDrawable;
    /**
     * Holds the label exactly as set; no text is substituted for null in this class.
     */
    @Bindable
    @Nullable
    protected java.lang.String mLabel;
    @Bindable
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Takes a boxed color int so that null can mean no tint was given; the setter is left to the
     * concrete binding.
     */
    public abstract void setIconTint(@Nullable java.lang.Integer IconTint);

    @Nullable
    public java.lang.Integer getIconTint() {
        return mIconTint;
    }
    public abstract void setIsVisibleDot(@Nullable java.lang.Boolean IsVisibleDot);

    @Nullable
    public java.lang.Boolean getIsVisibleDot() {
        return mIsVisibleDot;
    }
    public abstract void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable);

    @Nullable
    public android.graphics.drawable.Drawable getIconDrawable() {
        return mIconDrawable;
    }
    public abstract void setLabel(@Nullable java.lang.String Label);

    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }
    /**
     * Abstract; the concrete binding decides which view receives the listener when the next pass
     * runs.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The concrete binding passes in the views it mapped and the count of observed fields; each
     * view is stored once in a final field.
     */
    protected ListItemMainDrawerMultilineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView dotImageView, com.google.android.material.imageview.ShapeableImageView imageView4, com.google.android.material.textview.MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotImageView = dotImageView;
        this.imageView4 = imageView4;
        this.textView = textView;
    }

}
