/*
 * Declares the typed binding for a notice row: title, date and body text views, plus one bindable
 * NoticeData.NoticeItem that supplies their content. getViewData returns the stored item, and
 * setViewData is left abstract. All the static inflate and bind overloads target
 * R.layout.list_item_notice, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent() along.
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
import jwa.or.jp.valnoria.model.data.NoticeData;

public abstract class ListItemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The single bindable input; getViewData returns it as is, and it is null until set.
   */
  @Bindable
  protected NoticeData.NoticeItem mViewData;

  /**
   * The views arrive as separate arguments and are kept in public final fields; _localFieldCount
   * is passed to ViewDataBinding untouched.
   */
  protected ListItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTextView, TextView dateTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTextView = bodyTextView;
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  @Nullable
  public NoticeData.NoticeItem getViewData() {
    return mViewData;
  }

  public abstract void setViewData(@Nullable NoticeData.NoticeItem viewData);

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null root, attachToRoot false); the caller attaches getRoot() to a
    // parent.
    return ViewDataBinding.<ListItemNoticeBinding>inflateInternal(inflater, R.layout.list_item_notice, null, false, component);
  }

  @NonNull
  public static ListItemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view under R.layout.list_item_notice to this type.
    return (ListItemNoticeBinding)bind(component, view, R.layout.list_item_notice);
  }
}
