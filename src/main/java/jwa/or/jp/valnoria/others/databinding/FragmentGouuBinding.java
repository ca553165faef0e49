/*
 * Declares the binding type for the fragment_gouu layout. It holds final references to the radar
 * screen's views, a bindable GouuRadarViewModel slot, and static helpers that inflate or attach
 * the layout and return the binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call into ViewDataBinding
 * with R.layout.fragment_gouu. Storing a view model is left to a concrete subclass's setViewModel,
 * while getViewModel only reads the field back.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.gouu.GouuRadarViewModel;

/**
 * The constructor is protected, so code outside the package and its subclasses gets instances
 * through inflate or bind; a subclass must supply every view and implement setViewModel.
 */
public abstract class FragmentGouuBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final MaterialButton alphaCtrlButton;

  @NonNull
  public final MaterialButton circleButton;

  @NonNull
  public final MaterialCardView controlFrame;

  @NonNull
  public final MaterialCardView currentLocationButton;

  @NonNull
  public final MaterialTextView dateTimeLabelTextView;

  @NonNull
  public final MaterialButton explanatoryNoteButton;

  @NonNull
  public final FragmentContainerView googleMapFragment;

  @NonNull
  public final MaterialTextView innerCircleLabelTextView;

  @NonNull
  public final AppCompatSpinner layersSpinner;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView notesCardView;

  @NonNull
  public final MaterialCardView notificationSettingsButton;

  @NonNull
  public final MaterialTextView outerCircleLabelTextView;

  @NonNull
  public final MaterialCardView playCtrlCardView;

  @NonNull
  public final ShapeableImageView playCtrlImageView;

  @NonNull
  public final Slider timeSeekBar;

  @NonNull
  public final MaterialCardView zoomInButton;

  @NonNull
  public final MaterialCardView zoomOutButton;

  @Bindable
  protected GouuRadarViewModel mViewModel;

  protected FragmentGouuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adView, MaterialButton alphaCtrlButton, MaterialButton circleButton,
      MaterialCardView controlFrame, MaterialCardView currentLocationButton,
      MaterialTextView dateTimeLabelTextView, MaterialButton explanatoryNoteButton,
      FragmentContainerView googleMapFragment, MaterialTextView innerCircleLabelTextView,
      AppCompatSpinner layersSpinner, MaterialCardView materialCardView,
      MaterialCardView notesCardView, MaterialCardView notificationSettingsButton,
      MaterialTextView outerCircleLabelTextView, MaterialCardView playCtrlCardView,
      ShapeableImageView playCtrlImageView, Slider timeSeekBar, MaterialCardView zoomInButton,
      MaterialCardView zoomOutButton) {
    // _localFieldCount is passed through unchanged and sets how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.alphaCtrlButton = alphaCtrlButton;
    this.circleButton = circleButton;
    this.controlFrame = controlFrame;
    this.currentLocationButton = currentLocationButton;
    this.dateTimeLabelTextView = dateTimeLabelTextView;
    this.explanatoryNoteButton = explanatoryNoteButton;
    this.googleMapFragment = googleMapFragment;
    this.innerCircleLabelTextView = innerCircleLabelTextView;
    this.layersSpinner = layersSpinner;
    this.materialCardView = materialCardView;
    this.notesCardView = notesCardView;
    this.notificationSettingsButton = notificationSettingsButton;
    this.outerCircleLabelTextView = outerCircleLabelTextView;
    this.playCtrlCardView = playCtrlCardView;
    this.playCtrlImageView = playCtrlImageView;
    this.timeSeekBar = timeSeekBar;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @NonNull
  public static FragmentGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent; parent may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_gouu and returns it typed as this binding; component may be null.
    return ViewDataBinding.<FragmentGouuBinding>inflateInternal(inflater, R.layout.fragment_gouu, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGouuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached to a container.
    return ViewDataBinding.<FragmentGouuBinding>inflateInternal(inflater, R.layout.fragment_gouu, null, false, component);
  }

  public static FragmentGouuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGouuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.fragment_gouu and casts the result to this type.
    return (FragmentGouuBinding)bind(component, view, R.layout.fragment_gouu);
  }

  @Nullable
  public GouuRadarViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  /**
   * Each concrete subclass decides how a new view model is stored and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable GouuRadarViewModel viewModel);
}
