/*
 * Gives typed access to the list_item_days_reading card layout, with seven view references and two
 * bindable variables: a DaysReadingViewData and a click listener. Callers get an instance through
 * inflate or bind, then hand data in through the abstract setters. A subclass implements those
 * setters to record the change and schedule a refresh of the views. The getters read the stored
 * fields directly, so they return whatever the last setter stored, or null before any call. All
 * factories target the same layout id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData;

@SuppressWarnings("unused")
public abstract class ListItemDaysReadingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MaterialTextView iconText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView summaryTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @Bindable
  protected DaysReadingViewData mViewData;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters come in alphabetical order of the field names, not layout order, so a subclass must
   * pass each mapped view in exactly this position.
   */
  protected ListItemDaysReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dateTextView, ShapeableImageView icon, MaterialTextView iconText,
      FrameLayout imageFrame, ShapeableImageView imageView, MaterialTextView summaryTextView,
      MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.icon = icon;
    this.iconText = iconText;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; passing null makes the
   * next pass hand null values to every view adapter.
   */
  public abstract void setViewData(@Nullable DaysReadingViewData viewData);

  @Nullable
  public DaysReadingViewData getViewData() {
    return mViewData;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemDaysReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDaysReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemDaysReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_days_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDaysReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDaysReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemDaysReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_days_reading, null, false, component);
  }

  public static ListItemDaysReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDaysReadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDaysReadingBinding)bind(component, view, R.layout.list_item_days_reading);
  }
}
