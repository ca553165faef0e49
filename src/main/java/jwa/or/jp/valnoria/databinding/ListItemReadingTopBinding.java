/*
 * Exposes the views of the list_item_reading_top layout as final fields and holds one bindable
 * DaysReadingViewData for them. Instances come from the inflate overloads, which inflate the
 * layout, or from the bind overloads, which wrap an existing view. Both use DataBindingUtil's
 * default component when the caller passes none. setViewData is abstract, leaving to a subclass
 * how a new value reaches the views, while getViewData returns the stored field.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

public abstract class ListItemReadingTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyLead;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setViewData; it may be null, both before the first set and when null is
   * passed, so readers must check it.
   */
  @Bindable
  protected DaysReadingViewData mViewData;

  /**
   * The views are stored as given, without null checks, so the NonNull fields rely on the caller
   * passing the views found in the layout.
   */
  protected ListItemReadingTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyLead, FrameLayout frameLayout, ImageView icon, TextView iconText,
      ImageView largeImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLead = bodyLead;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.iconText = iconText;
    this.largeImage = largeImage;
    this.title = title;
  }

  /**
   * ListItemReadingTopBindingImpl implements this by storing the value, observing it, and
   * scheduling a rebind.
   */
  public abstract void setViewData(@Nullable DaysReadingViewData viewData);

  @Nullable
  public DaysReadingViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemReadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ListItemReadingTopBinding>inflateInternal(inflater, R.layout.list_item_reading_top, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReadingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ListItemReadingTopBinding>inflateInternal(inflater, R.layout.list_item_reading_top, null, false, component);
  }

  public static ListItemReadingTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemReadingTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of list_item_reading_top, the layout id passed to bind.
    return (ListItemReadingTopBinding)bind(component, view, R.layout.list_item_reading_top);
  }
}
