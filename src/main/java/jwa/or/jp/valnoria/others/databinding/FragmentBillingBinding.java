/*
 * Declares the view holder for the fragment_billing layout. It holds public final references to
 * the layout's image, text, button, card and constraint layout views, plus a protected
 * BillingViewModel that the layout can bind against. Instances come only from the static inflate
 * and bind factories, which pass R.layout.fragment_billing to ViewDataBinding. Those factories use
 * DataBindingUtil.getDefaultComponent() unless a component is given. setViewModel is left
 * abstract, so storing the model and scheduling a rebind falls to the subclass, while getViewModel
 * simply returns the stored field.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.billing.BillingViewModel;

/**
 * View fields are assigned once in the constructor and never change; only mViewModel can vary over
 * the holder's life.
 */
public abstract class FragmentBillingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView hideAdsImageImageView;

  @NonNull
  public final ShapeableImageView hideAdsStartTextImageView;

  @NonNull
  public final MaterialTextView notice1TextView;

  @NonNull
  public final MaterialTextView notice2TextView;

  @NonNull
  public final MaterialTextView notice3TextView;

  @NonNull
  public final MaterialTextView notice4TextView;

  @NonNull
  public final MaterialTextView notice5TextView;

  @NonNull
  public final MaterialTextView notice6TextView;

  @NonNull
  public final MaterialTextView planLiteDescriptionNotice1;

  @NonNull
  public final MaterialTextView planLiteDescriptionNotice2;

  @NonNull
  public final MaterialButton planLiteHideAdsSampleButton;

  /**
   * Typed as MaterialCardView, unlike the yearly MaterialButton, so button-only methods are not
   * available on this reference.
   */
  @NonNull
  public final MaterialCardView planLiteMonthlyButton;

  @NonNull
  public final TextView planLiteMonthlyButtonText1;

  @NonNull
  public final TextView planLiteMonthlyButtonText2;

  @NonNull
  public final ConstraintLayout planLiteNoticeLayout;

  @NonNull
  public final ConstraintLayout planLiteWarningLayout;

  @NonNull
  public final MaterialButton planLiteYearlyButton;

  @NonNull
  public final MaterialButton privacyButton;

  @NonNull
  public final ConstraintLayout startBillingLayout;

  @NonNull
  public final MaterialButton termOfUseButton;

  @Bindable
  protected BillingViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order. _localFieldCount is handed to ViewDataBinding as the
   * number of observable fields the subclass tracks.
   */
  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView hideAdsImageImageView, ShapeableImageView hideAdsStartTextImageView,
      MaterialTextView notice1TextView, MaterialTextView notice2TextView,
      MaterialTextView notice3TextView, MaterialTextView notice4TextView,
      MaterialTextView notice5TextView, MaterialTextView notice6TextView,
      MaterialTextView planLiteDescriptionNotice1, MaterialTextView planLiteDescriptionNotice2,
      MaterialButton planLiteHideAdsSampleButton, MaterialCardView planLiteMonthlyButton,
      TextView planLiteMonthlyButtonText1, TextView planLiteMonthlyButtonText2,
      ConstraintLayout planLiteNoticeLayout, ConstraintLayout planLiteWarningLayout,
      MaterialButton planLiteYearlyButton, MaterialButton privacyButton,
      ConstraintLayout startBillingLayout, MaterialButton termOfUseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideAdsImageImageView = hideAdsImageImageView;
    this.hideAdsStartTextImageView = hideAdsStartTextImageView;
    this.notice1TextView = notice1TextView;
    this.notice2TextView = notice2TextView;
    this.notice3TextView = notice3TextView;
    this.notice4TextView = notice4TextView;
    this.notice5TextView = notice5TextView;
    this.notice6TextView = notice6TextView;
    this.planLiteDescriptionNotice1 = planLiteDescriptionNotice1;
    this.planLiteDescriptionNotice2 = planLiteDescriptionNotice2;
    this.planLiteHideAdsSampleButton = planLiteHideAdsSampleButton;
    this.planLiteMonthlyButton = planLiteMonthlyButton;
    this.planLiteMonthlyButtonText1 = planLiteMonthlyButtonText1;
    this.planLiteMonthlyButtonText2 = planLiteMonthlyButtonText2;
    this.planLiteNoticeLayout = planLiteNoticeLayout;
    this.planLiteWarningLayout = planLiteWarningLayout;
    this.planLiteYearlyButton = planLiteYearlyButton;
    this.privacyButton = privacyButton;
    this.startBillingLayout = startBillingLayout;
    this.termOfUseButton = termOfUseButton;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_billing under root, attaching it only when attachToRoot is true, and
    // returns the holder created for the new tree.
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view unattached, so the caller must add getRoot()
    // to its container.
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }

  public static FragmentBillingBinding bind(@NonNull View view) {
    // Builds a holder over a view already inflated from fragment_billing, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentBillingBinding)bind(component, view, R.layout.fragment_billing);
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  public BillingViewModel getViewModel() {
    // Returns the current mViewModel, which is null until a model has been assigned.
    return mViewModel;
  }
}
