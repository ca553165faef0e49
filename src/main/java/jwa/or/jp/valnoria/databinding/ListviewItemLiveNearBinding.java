package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

/**
 * Binding for listview_item_live_near that exposes its two text views. Both references are set
 * once, in the constructor.
 */
public abstract class ListviewItemLiveNearBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  protected ListviewItemLiveNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static ListviewItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so globally registered binding adapters still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_live_near, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListviewItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListviewItemLiveNearBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_live_near, root, attachToRoot, component);
  }

  @NonNull
  public static ListviewItemLiveNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_live_near, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListviewItemLiveNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListviewItemLiveNearBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_live_near, null, false, component);
  }

  public static ListviewItemLiveNearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListviewItemLiveNearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class. view should be the root inflated from
    // listview_item_live_near.
    return (ListviewItemLiveNearBinding)bind(component, view, R.layout.listview_item_live_near);
  }
}
