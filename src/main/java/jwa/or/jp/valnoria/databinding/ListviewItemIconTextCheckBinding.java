/*
 * Holds the base data-binding type for the row layout listview_item_icon_text_check. It exposes
 * left and right ImageViews and a title TextView, and two bindable variables: a
 * ListViewItemIconTextCheckViewData and a ListViewItemIconTextCheckOnClickListener. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 * Subclasses provide the setters, and the getters only return the stored fields.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckOnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckViewData;

public abstract class ListviewItemIconTextCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ListViewItemIconTextCheckViewData mViewData;

  /**
   * Holds the listener last given to setListener, which may be null.
   */
  @Bindable
  protected ListViewItemIconTextCheckOnClickListener mListener;

  /**
   * The views must already be resolved from the root, passed in the order left image, right image,
   * title.
   */
  protected ListviewItemIconTextCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImageView, ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setViewData(ListViewItemIconTextCheckViewData viewData);

  public ListViewItemIconTextCheckViewData getViewData() {
    return mViewData;
  }

  public abstract void setListener(ListViewItemIconTextCheckOnClickListener listener);

  public ListViewItemIconTextCheckOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component.
   */
  @NonNull
  public static ListviewItemIconTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_icon_text_check, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListviewItemIconTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params, and attachToRoot decides whether the row is added to it.
    return (ListviewItemIconTextCheckBinding)ViewDataBinding.<ListviewItemIconTextCheckBinding>inflateInternal(inflater, R.layout.listview_item_icon_text_check, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListviewItemIconTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_icon_text_check, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListviewItemIconTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached row with no parent layout params.
    return (ListviewItemIconTextCheckBinding)ViewDataBinding.<ListviewItemIconTextCheckBinding>inflateInternal(inflater, R.layout.listview_item_icon_text_check, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ListviewItemIconTextCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListviewItemIconTextCheckBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from listview_item_icon_text_check.
    return (ListviewItemIconTextCheckBinding)bind(bindingComponent, view, R.layout.listview_item_icon_text_check);
  }
}
