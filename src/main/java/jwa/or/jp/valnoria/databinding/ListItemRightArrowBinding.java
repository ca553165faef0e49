/*
 * Declares the typed handle for the list_item_right_arrow layout. It holds three view references
 * fixed at construction, five bindable variables read through getters, and static factories that
 * either inflate the layout or attach to an existing view. The setters are abstract, so storing a
 * variable and refreshing the views is left to a subclass such as ListItemRightArrowBindingImpl.
 * Every factory goes through ViewDataBinding with R.layout.list_item_right_arrow, using
 * DataBindingUtil's default component unless one is passed.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowViewData;

public abstract class ListItemRightArrowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ConstraintLayout rightArrowRoot;

  @NonNull
  public final TextView titleTextview;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected ListItemRightArrowOnClickListener mClickListener;

  @Bindable
  protected ListItemRightArrowViewData mViewData;

  @Bindable
  protected Integer mAnimVisibility;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must be the ones found
   * in this layout, because the final fields are set once here and never replaced.
   */
  protected ListItemRightArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageview, ConstraintLayout rightArrowRoot, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageview = iconImageview;
    this.rightArrowRoot = rightArrowRoot;
    this.titleTextview = titleTextview;
  }

  /**
   * Abstract so that the subclass can mark the value dirty and schedule a rebind as well as store
   * it.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setClickListener(@Nullable ListItemRightArrowOnClickListener clickListener);

  @Nullable
  public ListItemRightArrowOnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewData(@Nullable ListItemRightArrowViewData viewData);

  @Nullable
  public ListItemRightArrowViewData getViewData() {
    return mViewData;
  }

  public abstract void setAnimVisibility(@Nullable Integer animVisibility);

  @Nullable
  public Integer getAnimVisibility() {
    return mAnimVisibility;
  }

  @NonNull
  public static ListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ListItemRightArrowBinding>inflateInternal(inflater, R.layout.list_item_right_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ListItemRightArrowBinding>inflateInternal(inflater, R.layout.list_item_right_arrow, null, false, component);
  }

  public static ListItemRightArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRightArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a list_item_right_arrow layout, since
    // ViewDataBinding.bind looks the binding up by that layout id.
    return (ListItemRightArrowBinding)bind(component, view, R.layout.list_item_right_arrow);
  }
}
