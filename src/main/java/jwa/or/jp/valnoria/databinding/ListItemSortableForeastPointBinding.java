/*
 * Declares the typed view holder for the sortable forecast-point list row built from layout
 * list_item_sortable_foreast_point. It holds four view references and a bindable view-data slot
 * whose setter a subclass implements. Callers get an instance from inflate, which creates the row,
 * or from bind, which wraps a view that is already inflated. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads, and those do the actual
 * work.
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
import jwa.or.jp.valnoria.model.data.viewdata.ListItemSortableForecastPointViewData;

/**
 * The public view fields are final and set once in the constructor, so they keep pointing at the
 * same views for the life of the binding.
 */
public abstract class ListItemSortableForeastPointBinding extends ViewDataBinding {

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView sortableImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ListItemSortableForecastPointViewData mViewData;

  /**
   * Receives views that the subclass has already located in the inflated layout and stores them.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected ListItemSortableForeastPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImageView, ConstraintLayout rootLayout, ImageView sortableImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImageView = deleteImageView;
    this.rootLayout = rootLayout;
    this.sortableImageView = sortableImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Left abstract so the concrete class can store the value and schedule a refresh of the row.
   * Null is accepted.
   */
  public abstract void setViewData(@Nullable ListItemSortableForecastPointViewData viewData);

  @Nullable
  public ListItemSortableForecastPointViewData getViewData() {
    return mViewData;
  }

  /**
   * Preferred entry point for adapters: root supplies layout parameters, and attachToRoot decides
   * whether the new row is added to it.
   */
  @NonNull
  public static ListItemSortableForeastPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemSortableForeastPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the creation of the binding object both go through
    // ViewDataBinding.inflateInternal, keyed by the layout resource id.
    return ViewDataBinding.<ListItemSortableForeastPointBinding>inflateInternal(inflater, R.layout.list_item_sortable_foreast_point, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSortableForeastPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemSortableForeastPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the row, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ListItemSortableForeastPointBinding>inflateInternal(inflater, R.layout.list_item_sortable_foreast_point, null, false, component);
  }

  public static ListItemSortableForeastPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemSortableForeastPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_sortable_foreast_point. Otherwise the
    // lookup cannot yield this binding type.
    return (ListItemSortableForeastPointBinding)bind(component, view, R.layout.list_item_sortable_foreast_point);
  }
}
