/*
 * Holds typed references to four views of the fragment_facility_selection layout (a text view, a
 * card, a recycler view and a spinner), along with the bound view model. It also offers static
 * methods that inflate that layout or bind an existing view to it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding's inflation or binding. Storing the model and scheduling rebinds is
 * left to a subclass through the abstract setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel;

public abstract class FragmentFacilitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @Bindable
  protected FacilitySelectionViewModel mViewModel;

  /**
   * Receives views the caller has already located and fixes them in final fields; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentFacilitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView6, CardView cardView, EpoxyRecyclerView recyclerView,
      AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView6 = appCompatTextView6;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable FacilitySelectionViewModel viewModel);

  @Nullable
  public FacilitySelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload and the four-argument one share a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFacilitySelectionBinding>inflateInternal(inflater, R.layout.fragment_facility_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FragmentFacilitySelectionBinding>inflateInternal(inflater, R.layout.fragment_facility_selection, null, false, component);
  }

  public static FragmentFacilitySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFacilitySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is then
    // cast to this type.
    return (FragmentFacilitySelectionBinding)bind(component, view, R.layout.fragment_facility_selection);
  }
}
