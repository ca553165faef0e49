/*
 * Holds the base data-binding type for the row layout listview_item_icon_text_arrow. It exposes a
 * left ImageView, a right ImageView and a title TextView, and two bindable variables: a
 * ListViewItemIconTextArrowViewData and a ListViewItemIconTextArrowOnClickListener. The inflate
 * and bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses implement the two setters, and the getters return the stored fields unchanged.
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
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowOnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowViewData;

public abstract class ListviewItemIconTextArrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ListViewItemIconTextArrowViewData mViewData;

  /**
   * Holds the listener given to setListener, which may be null.
   */
  @Bindable
  protected ListViewItemIconTextArrowOnClickListener mListener;

  /**
   * Callers pass views already resolved from the inflated root, in the order left image, right
   * image, title.
   */
  protected ListviewItemIconTextArrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImageView, ImageView rightImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations record the value and schedule a rebind instead of touching views directly.
   */
  public abstract void setViewData(ListViewItemIconTextArrowViewData viewData);

  public ListViewItemIconTextArrowViewData getViewData() {
    return mViewData;
  }

  public abstract void setListener(ListViewItemIconTextArrowOnClickListener listener);

  public ListViewItemIconTextArrowOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component.
   */
  @NonNull
  public static ListviewItemIconTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_icon_text_arrow, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListviewItemIconTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root provides layout params, and attachToRoot controls whether the row is added to it.
    return (ListviewItemIconTextArrowBinding)ViewDataBinding.<ListviewItemIconTextArrowBinding>inflateInternal(inflater, R.layout.listview_item_icon_text_arrow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListviewItemIconTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.listview_item_icon_text_arrow, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListviewItemIconTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root with attachToRoot false returns a detached row without parent layout
    // params.
    return (ListviewItemIconTextArrowBinding)ViewDataBinding.<ListviewItemIconTextArrowBinding>inflateInternal(inflater, R.layout.listview_item_icon_text_arrow, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ListviewItemIconTextArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListviewItemIconTextArrowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from listview_item_icon_text_arrow.
    return (ListviewItemIconTextArrowBinding)bind(bindingComponent, view, R.layout.listview_item_icon_text_arrow);
  }
}
