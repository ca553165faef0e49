/*
 * Abstract binding for the list_item_live_amedas_section layout. It holds final references to the
 * root LinearLayout and six content views (hour, temp, precip, sunshine, windDirection,
 * windSpeed), plus a bindable AmedasItem. The constructor only stores the views. The static
 * inflate and bind helpers build the layout or attach to an existing one, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.live.TenkijpLivedViewData;

public abstract class ListItemLiveAmedasSectionBinding extends ViewDataBinding {
  /**
   * All seven view fields are set once in the constructor; the order of the constructor parameters
   * differs from the slot order the concrete subclass reads them from.
   */
  @NonNull
  public final TextView hour;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView sunshine;

  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView windDirection;

  @NonNull
  public final TextView windSpeed;

  /**
   * Written by setViewData in ListItemLiveAmedasSectionBindingImpl and read back by getViewData;
   * it is null until a setter assigns it.
   */
  @Bindable
  protected TenkijpLivedViewData.AmedasItem mViewData;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ListItemLiveAmedasSectionBindingImpl passes
   * 0 and returns false from onFieldChange.
   */
  protected ListItemLiveAmedasSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hour, LinearLayout linearLayout4, TextView precip,
      TextView sunshine, TextView temp, ImageView windDirection, TextView windSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.linearLayout4 = linearLayout4;
    this.precip = precip;
    this.sunshine = sunshine;
    this.temp = temp;
    this.windDirection = windDirection;
    this.windSpeed = windSpeed;
  }

  public abstract void setViewData(TenkijpLivedViewData.AmedasItem ViewData);

  public TenkijpLivedViewData.AmedasItem getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemLiveAmedasSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated row is added
    // to it.
    return ViewDataBinding.<ListItemLiveAmedasSectionBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveAmedasSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the row.
    return ViewDataBinding.<ListItemLiveAmedasSectionBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_section, null, false, component);
  }

  public static ListItemLiveAmedasSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveAmedasSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the list_item_live_amedas_section layout for this cast to hold.
    return (ListItemLiveAmedasSectionBinding)bind(component, view, R.layout.list_item_live_amedas_section);
  }
}
