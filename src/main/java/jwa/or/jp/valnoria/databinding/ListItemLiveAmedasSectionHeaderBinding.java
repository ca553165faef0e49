/*
 * Abstract binding for the list_item_live_amedas_section_header layout. It holds the date, temp
 * and precip TextViews, their LinearLayout and a bindable date string. The static helpers inflate
 * that layout or bind an existing view of it, and the shorter overloads fill in DataBindingUtil's
 * default component before forwarding.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListItemLiveAmedasSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * temp and precip are held only as view references; no bindable value in this class feeds them.
   */
  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView temp;

  /**
   * This is the only bindable value. setDateText in ListItemLiveAmedasSectionHeaderBindingImpl
   * assigns it, and it reaches only the date view.
   */
  @Bindable
  protected String mDateText;

  /**
   * The views are stored as given; the concrete constructor picks them out of its binding slots in
   * a different order from these parameters.
   */
  protected ListItemLiveAmedasSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, LinearLayout linearLayout3, TextView precip,
      TextView temp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.linearLayout3 = linearLayout3;
    this.precip = precip;
    this.temp = temp;
  }

  public abstract void setDateText(String DateText);

  public String getDateText() {
    return mDateText;
  }

  @NonNull
  public static ListItemLiveAmedasSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the header view is added
    // to it.
    return ViewDataBinding.<ListItemLiveAmedasSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveAmedasSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveAmedasSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListItemLiveAmedasSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_live_amedas_section_header, null, false, component);
  }

  public static ListItemLiveAmedasSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveAmedasSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the list_item_live_amedas_section_header layout for this cast to
    // hold.
    return (ListItemLiveAmedasSectionHeaderBinding)bind(component, view, R.layout.list_item_live_amedas_section_header);
  }
}
