/*
 * Abstract binding for the list_item_live_near layout. It holds two TextViews, a bindable click
 * listener and a bindable NearAmedasPointData, and offers static helpers that inflate that layout
 * or bind an existing view of it. The shorter overloads fill in DataBindingUtil's default
 * component before forwarding, so every path ends in inflateInternal or the base bind with the
 * same layout id.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.LiveNearData;

public abstract class ListItemLiveNearBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Both bindable fields are only read in this class; nothing here assigns them, so they stay null
   * until a subclass's setter does.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected LiveNearData.NearAmedasPointData mViewData;

  /**
   * The two TextViews are stored once and never reassigned.
   */
  protected ListItemLiveNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Like setViewData, this is abstract, so storing the value and scheduling a rebind are left to
   * the concrete subclass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewData(LiveNearData.NearAmedasPointData viewData);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public LiveNearData.NearAmedasPointData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ListItemLiveNearBinding>inflateInternal(inflater, R.layout.list_item_live_near, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ListItemLiveNearBinding>inflateInternal(inflater, R.layout.list_item_live_near, null, false, component);
  }

  public static ListItemLiveNearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveNearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the list_item_live_near layout for this cast to succeed.
    return (ListItemLiveNearBinding)bind(component, view, R.layout.list_item_live_near);
  }
}
