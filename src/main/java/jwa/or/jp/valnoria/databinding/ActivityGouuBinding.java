/*
 * Holds references to the views of the activity_gouu layout and a GouuRadarViewModel variable, and
 * provides static methods that inflate that layout or bind a view already inflated from it. A
 * subclass passes every view into the constructor, where each is fixed for the binding's life, and
 * implements setViewModel. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Callers reach
 * the views through the public final fields instead of looking them up by id.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.gouu.GouuRadarViewModel;
import jwa.or.jp.valnoria.customview.GoogleMapScaleBar;

/**
 * Abstract because the subclass finds the views, tracks changes and writes the view model's values
 * to them.
 */
public abstract class ActivityGouuBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final MaterialButton alphaCtrlButton;

  @NonNull
  public final MaterialButton circleButton;

  @NonNull
  public final MaterialCardView controlFrame;

  @NonNull
  public final TextView dateTimeLabelTextView;

  @NonNull
  public final MaterialButton explanatoryNoteButton;

  @NonNull
  public final FragmentContainerView googleMapFragment;

  @NonNull
  public final TextView innerCircleLabelTextView;

  @NonNull
  public final AppCompatSpinner layersSpinner;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView notesCardView;

  @NonNull
  public final TextView outerCircleLabelTextView;

  @NonNull
  public final MaterialCardView playCtrlCardView;

  @NonNull
  public final AppCompatImageView playCtrlImageView;

  @NonNull
  public final GoogleMapScaleBar scaleBar;

  @NonNull
  public final AppCompatSeekBar timeSeekBar;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected GouuRadarViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the views
   * follow in a fixed order that the subclass must match.
   */
  protected ActivityGouuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adView, MaterialButton alphaCtrlButton, MaterialButton circleButton,
      MaterialCardView controlFrame, TextView dateTimeLabelTextView,
      MaterialButton explanatoryNoteButton, FragmentContainerView googleMapFragment,
      TextView innerCircleLabelTextView, AppCompatSpinner layersSpinner,
      MaterialCardView materialCardView, MaterialCardView notesCardView,
      TextView outerCircleLabelTextView, MaterialCardView playCtrlCardView,
      AppCompatImageView playCtrlImageView, GoogleMapScaleBar scaleBar,
      AppCompatSeekBar timeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.alphaCtrlButton = alphaCtrlButton;
    this.circleButton = circleButton;
    this.controlFrame = controlFrame;
    this.dateTimeLabelTextView = dateTimeLabelTextView;
    this.explanatoryNoteButton = explanatoryNoteButton;
    this.googleMapFragment = googleMapFragment;
    this.innerCircleLabelTextView = innerCircleLabelTextView;
    this.layersSpinner = layersSpinner;
    this.materialCardView = materialCardView;
    this.notesCardView = notesCardView;
    this.outerCircleLabelTextView = outerCircleLabelTextView;
    this.playCtrlCardView = playCtrlCardView;
    this.playCtrlImageView = playCtrlImageView;
    this.scaleBar = scaleBar;
    this.timeSeekBar = timeSeekBar;
  }

  /**
   * The implementation stores the view model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GouuRadarViewModel viewModel);

  @Nullable
  public GouuRadarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_gouu and returns the binding for it, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityGouuBinding>inflateInternal(inflater, R.layout.activity_gouu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGouuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout parameters declared on the layout's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGouuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<ActivityGouuBinding>inflateInternal(inflater, R.layout.activity_gouu, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGouuBinding bind(@NonNull View view) {
    // For a view already inflated from activity_gouu, such as one set with setContentView, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGouuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from R.layout.activity_gouu.
    return (ActivityGouuBinding)bind(bindingComponent, view, R.layout.activity_gouu);
  }
}
