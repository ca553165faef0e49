/*
 * Holds the recycler view of the fragment_facility_type_selection layout, along with the bound
 * view model. It offers static methods that inflate that layout or bind an existing view to it.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which give the layout id to ViewDataBinding's inflation or binding. The abstract
 * setViewModel leaves storing the model to a subclass.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilityTypeSelectionViewModel;

public abstract class FragmentFacilityTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @Bindable
  protected FacilityTypeSelectionViewModel mViewModel;

  /**
   * Stores the already located recycler view; _localFieldCount tells the base class how many
   * observed fields the subclass tracks.
   */
  protected FragmentFacilityTypeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FacilityTypeSelectionViewModel viewModel);

  @Nullable
  public FacilityTypeSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFacilityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so both overloads take one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacilityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFacilityTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_facility_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFacilityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacilityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentFacilityTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_facility_type_selection, null, false, component);
  }

  public static FragmentFacilityTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFacilityTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built for the view; the result is cast to this type.
    return (FragmentFacilityTypeSelectionBinding)bind(component, view, R.layout.fragment_facility_type_selection);
  }
}
