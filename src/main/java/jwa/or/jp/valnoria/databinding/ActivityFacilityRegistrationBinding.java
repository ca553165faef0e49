/*
 * Gives typed access to the facility registration layout, which holds an app bar, a toolbar and a
 * fragment container, plus a nullable view model. Overloads without a component pass the default
 * binding component to their deprecated twins, which inflate or bind
 * activity_facility_registration; a subclass implements setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilityRegistrationViewModel;

public abstract class ActivityFacilityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A container view that hosts fragments; the binding only exposes it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through a subclass's setViewModel; getViewModel may return null.
   */
  @Bindable
  protected FacilityRegistrationViewModel mViewModel;

  /**
   * Takes the layout's views from the caller; _localFieldCount is how many observable fields the
   * base class tracks.
   */
  protected ActivityFacilityRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FragmentContainerView navHostFragment,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FacilityRegistrationViewModel viewModel);

  @Nullable
  public FacilityRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFacilityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacilityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacilityRegistrationBinding>inflateInternal(inflater, R.layout.activity_facility_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacilityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacilityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached and has no container layout parameters.
    return ViewDataBinding.<ActivityFacilityRegistrationBinding>inflateInternal(inflater, R.layout.activity_facility_registration, null, false, component);
  }

  public static ActivityFacilityRegistrationBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacilityRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against the activity_facility_registration layout id and casts the result to
    // this type.
    return (ActivityFacilityRegistrationBinding)bind(component, view, R.layout.activity_facility_registration);
  }
}
