/*
 * Holds typed references to the views of the daily-reward dialog layout and to the dialog's view
 * model, and supplies the static methods that create such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_dialog_sugotoku_get_reward. Each bind
 * overload ends in ViewDataBinding.bind with that same layout, so callers get the concrete
 * subclass registered for it. The constructor only stores the views it is handed. Filling them
 * from the view model is left to the subclass, which receives the model through setViewModel.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuGetRewardDialogViewModel;

/**
 * Callers hold this abstract type; because setViewModel is abstract, the code that writes model
 * values into the views lives in a subclass.
 */
public abstract class FragmentDialogSugotokuGetRewardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton sugotokuDailyRewardCampaignRulesButton;

  @NonNull
  public final MaterialButton sugotokuDailyRewardCloseButton;

  @NonNull
  public final MaterialTextView sugotokuDailyRewardDescriptionTextView;

  @NonNull
  public final MaterialTextView sugotokuDailyRewardGetPointTextView;

  @NonNull
  public final ShapeableImageView sugotokuDailyRewardImageView;

  @NonNull
  public final MaterialTextView sugotokuDailyRewardPeriodTextView;

  @NonNull
  public final ConstraintLayout sugotokuDailyRewardTitle;

  @NonNull
  public final MaterialTextView sugotokuDailyRewardTitleTextView;

  /**
   * Last view model passed to the subclass's setViewModel; it may be null, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected SugotokuGetRewardDialogViewModel mViewModel;

  /**
   * Stores each view exactly as passed; the parent class keeps the binding component, the root
   * view and the count of observed local fields.
   */
  protected FragmentDialogSugotokuGetRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton sugotokuDailyRewardCampaignRulesButton,
      MaterialButton sugotokuDailyRewardCloseButton,
      MaterialTextView sugotokuDailyRewardDescriptionTextView,
      MaterialTextView sugotokuDailyRewardGetPointTextView,
      ShapeableImageView sugotokuDailyRewardImageView,
      MaterialTextView sugotokuDailyRewardPeriodTextView,
      ConstraintLayout sugotokuDailyRewardTitle,
      MaterialTextView sugotokuDailyRewardTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sugotokuDailyRewardCampaignRulesButton = sugotokuDailyRewardCampaignRulesButton;
    this.sugotokuDailyRewardCloseButton = sugotokuDailyRewardCloseButton;
    this.sugotokuDailyRewardDescriptionTextView = sugotokuDailyRewardDescriptionTextView;
    this.sugotokuDailyRewardGetPointTextView = sugotokuDailyRewardGetPointTextView;
    this.sugotokuDailyRewardImageView = sugotokuDailyRewardImageView;
    this.sugotokuDailyRewardPeriodTextView = sugotokuDailyRewardPeriodTextView;
    this.sugotokuDailyRewardTitle = sugotokuDailyRewardTitle;
    this.sugotokuDailyRewardTitleTextView = sugotokuDailyRewardTitleTextView;
  }

  public abstract void setViewModel(@Nullable SugotokuGetRewardDialogViewModel viewModel);

  @Nullable
  public SugotokuGetRewardDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSugotokuGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSugotokuGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentDialogSugotokuGetRewardBinding>inflateInternal(inflater, R.layout.fragment_dialog_sugotoku_get_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSugotokuGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSugotokuGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDialogSugotokuGetRewardBinding>inflateInternal(inflater, R.layout.fragment_dialog_sugotoku_get_reward, null, false, component);
  }

  public static FragmentDialogSugotokuGetRewardBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSugotokuGetRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout on the given view tree and casts the result
    // to this type.
    return (FragmentDialogSugotokuGetRewardBinding)bind(component, view, R.layout.fragment_dialog_sugotoku_get_reward);
  }
}
