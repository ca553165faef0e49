/*
 * Holds typed references to the seventeen views of the custom_live_header layout, plus three
 * bindable variables: TenkijpLivedData, a nullable warning colour and DaysWarnViewData. Instances
 * come from the inflate and bind factories, which go through ViewDataBinding with
 * R.layout.custom_live_header. The setters for all three variables are abstract, so the concrete
 * subclass decides how each value reaches the views. The getters only return the protected fields
 * and trigger no rebind.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.DaysWarnViewData;
import jwa.or.jp.valnoria.model.data.TenkijpLivedData;

public abstract class CustomLiveHeaderBinding extends ViewDataBinding {
  /**
   * The four numbered LinearLayouts and the other view fields are final and are assigned once in
   * the constructor.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView liveFooterIconImageView;

  @NonNull
  public final TextView liveFooterRightNow;

  @NonNull
  public final TextView liveFooterRightTempo;

  @NonNull
  public final LinearLayout liveHeaderRoot;

  @NonNull
  public final LinearLayout nowIconAndLabel;

  @NonNull
  public final TextView precipitation;

  @NonNull
  public final TextView tempoLabel;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ImageView windDirectionIcon;

  @NonNull
  public final TextView windDirectionLabel;

  @NonNull
  public final TextView windSpeed;

  @NonNull
  public final TextView windSpeedLabel;

  @Bindable
  protected TenkijpLivedData mTenkijpLivedData;

  /**
   * A boxed Integer, so it can hold null as well as a colour value; unboxing a null value into an
   * int throws NullPointerException.
   */
  @Bindable
  protected Integer mWarningColor;

  @Bindable
  protected DaysWarnViewData mWarnViewData;

  /**
   * Only stores the references; the local field count passed to super sizes the base class's
   * observer slots.
   */
  protected CustomLiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, ImageView liveFooterIconImageView, TextView liveFooterRightNow,
      TextView liveFooterRightTempo, LinearLayout liveHeaderRoot, LinearLayout nowIconAndLabel,
      TextView precipitation, TextView tempoLabel, LinearLayout warning, ImageView warningIcon,
      ImageView windDirectionIcon, TextView windDirectionLabel, TextView windSpeed,
      TextView windSpeedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.liveFooterIconImageView = liveFooterIconImageView;
    this.liveFooterRightNow = liveFooterRightNow;
    this.liveFooterRightTempo = liveFooterRightTempo;
    this.liveHeaderRoot = liveHeaderRoot;
    this.nowIconAndLabel = nowIconAndLabel;
    this.precipitation = precipitation;
    this.tempoLabel = tempoLabel;
    this.warning = warning;
    this.warningIcon = warningIcon;
    this.windDirectionIcon = windDirectionIcon;
    this.windDirectionLabel = windDirectionLabel;
    this.windSpeed = windSpeed;
    this.windSpeedLabel = windSpeedLabel;
  }

  /**
   * The value reaches mTenkijpLivedData only through the subclass, and the getter returns null
   * until then.
   */
  public abstract void setTenkijpLivedData(@Nullable TenkijpLivedData tenkijpLivedData);

  @Nullable
  public TenkijpLivedData getTenkijpLivedData() {
    return mTenkijpLivedData;
  }

  /**
   * Accepts null; getWarningColor returns whatever the subclass last stored.
   */
  public abstract void setWarningColor(@Nullable Integer warningColor);

  @Nullable
  public Integer getWarningColor() {
    return mWarningColor;
  }

  /**
   * attachToRoot true adds the inflated tree to root, while false uses root only for layout
   * parameters.
   */
  @NonNull
  public static CustomLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLiveHeaderBinding>inflateInternal(inflater, R.layout.custom_live_header, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<CustomLiveHeaderBinding>inflateInternal(inflater, R.layout.custom_live_header, null, false, component);
  }

  public static CustomLiveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLiveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_live_header tree, and the cast narrows the base-class
    // result.
    return (CustomLiveHeaderBinding)bind(component, view, R.layout.custom_live_header);
  }

  /**
   * Works like the other two setters: it is abstract here, and getWarnViewData returns the stored
   * field, which is null until the subclass sets it.
   */
  public abstract void setWarnViewData(@Nullable DaysWarnViewData warnViewData);

  @Nullable
  public DaysWarnViewData getWarnViewData() {
    return mWarnViewData;
  }
}
