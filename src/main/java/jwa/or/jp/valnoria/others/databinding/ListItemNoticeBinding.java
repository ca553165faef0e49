/*
 * Exposes the views of the R.layout.list_item_notice row and the NoticeData.NoticeItem shown in
 * it. Every static inflate and bind factory ends in ViewDataBinding, which returns a concrete
 * subclass for that layout. Callers then pass an item to setViewData, and the subclass copies the
 * item's title, date and body into the three text views on its next rebind.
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

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData;

/**
 * Abstract because setViewData must also mark the value dirty and request a rebind, and that
 * bookkeeping lives in the subclass.
 */
@SuppressWarnings("unused") // DataBinding
public abstract class ListItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView bodyTextView;

  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Holds the last item passed to setViewData. It is null until then, and a null item leaves all
   * three text views without text.
   */
  @Bindable
  protected NoticeData.NoticeItem mViewData;

  protected ListItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView bodyTextView, MaterialTextView dateTextView,
      MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_notice into root. Whether the row is attached follows attachToRoot.
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, null, false, component);
  }

  public static ListItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_notice layout, because the binding is
    // looked up by that layout id.
    return (ListItemNoticeBinding)bind(component, view, R.layout.list_item_notice);
  }

  /**
   * The subclass stores the item and schedules a rebind; it does not update the views at once.
   */
  public abstract void setViewData(@Nullable NoticeData.NoticeItem viewData);

  @Nullable
  public NoticeData.NoticeItem getViewData() {
    // Returns only the stored reference; it does not read anything back from the views.
    return mViewData;
  }
}
