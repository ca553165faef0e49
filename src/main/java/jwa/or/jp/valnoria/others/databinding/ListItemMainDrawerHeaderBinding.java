/*
 * Abstract binding for the drawer header row, tied to list_item_main_drawer_header by its static
 * inflate and bind methods. It holds three mapped views and two bindable variables: a click
 * listener for the notice icon and a version string. The concrete binding implements the setters,
 * which store into the protected fields and schedule a rebind. The getters here return those
 * fields directly, so they read back exactly what was last set, null included.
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

public abstract class ListItemMainDrawerHeaderBinding extends ViewDataBinding {

    @NonNull
    public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent for layout params; attachToRoot decides whether the view
        // is also added to that parent.
        return ViewDataBinding.<ListItemMainDrawerHeaderBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_header, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemMainDrawerHeaderBinding>inflateInternal(inflater, R.layout.list_item_main_drawer_header, null, false, component);
    }
    public static ListItemMainDrawerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemMainDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // runtime mapping this layout id to this type.
        return (ListItemMainDrawerHeaderBinding)bind(component, view, R.layout.list_item_main_drawer_header);
    }

    // views
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView3;
    /**
     * The notice icon is the view that receives the bound notice click listener.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView uiChangeNoticeimageView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView versionTextView;
    // variables
    @Bindable
    @Nullable
    protected android.view.View.OnClickListener mNoticeClickListener;
    /**
     * Holds the raw string as set; any empty or null handling happens only where the text is
     * pushed into versionTextView.
     */
    @Bindable
    @Nullable
    protected java.lang.String mVersionText;

    /**
     * Abstract; the concrete binding stores the value and schedules a rebind instead of updating
     * the text view at once.
     */
    public abstract void setVersionText(@Nullable java.lang.String VersionText);

    @Nullable
    public java.lang.String getVersionText() {
        return mVersionText;
    }
    /**
     * Abstract; the listener reaches the notice icon only on the next binding pass.
     */
    public abstract void setNoticeClickListener(@Nullable android.view.View.OnClickListener NoticeClickListener);

    @Nullable
    public android.view.View.OnClickListener getNoticeClickListener() {
        return mNoticeClickListener;
    }

    /**
     * The concrete binding passes in the views it mapped, and each is stored once in a final
     * field.
     */
    protected ListItemMainDrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView imageView3, com.google.android.material.imageview.ShapeableImageView uiChangeNoticeimageView, com.google.android.material.textview.MaterialTextView versionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.uiChangeNoticeimageView = uiChangeNoticeimageView;
        this.versionTextView = versionTextView;
    }

}
