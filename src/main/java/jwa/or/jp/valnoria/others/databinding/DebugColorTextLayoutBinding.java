/*
 * Declares the view holder for the _debug_color_text_layout layout. It has one public final field
 * for each bound card, text and linear layout view, and the constructor fills each field once.
 * Callers get an instance only through the static inflate and bind factories. These pass the
 * layout resource id to ViewDataBinding, which inflates or maps the view tree and builds the
 * concrete DebugColorTextLayoutBindingImpl. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component explicitly.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

/**
 * Abstract because the view lookup lives in the subclass. Every field here is final and annotated
 * non-null, so after construction callers read the views directly without searching the tree
 * again.
 */
public abstract class DebugColorTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView darkBaseCardView;

  @NonNull
  public final MaterialCardView darkPrimaryCardView;

  @NonNull
  public final MaterialCardView darkSecondaryCardView;

  @NonNull
  public final MaterialCardView darkSurfaceCardView;

  @NonNull
  public final MaterialCardView darkSurfaceVariantCardView;

  @NonNull
  public final MaterialTextView darkText;

  @NonNull
  public final MaterialCardView lightBaseCardView;

  @NonNull
  public final MaterialCardView lightPrimaryCardView;

  @NonNull
  public final MaterialCardView lightSecondaryCardView;

  @NonNull
  public final MaterialCardView lightStyleBaseCardView;

  @NonNull
  public final MaterialCardView lightStylePrimaryCardView;

  @NonNull
  public final MaterialCardView lightStyleSurfaceCardView;

  @NonNull
  public final MaterialCardView lightStyleSurfaceVariantCardView;

  @NonNull
  public final MaterialCardView lightSurfaceCardView;

  @NonNull
  public final MaterialCardView lightSurfaceVariantCardView;

  @NonNull
  public final MaterialTextView lightText;

  @NonNull
  public final MaterialTextView lightTextStyle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat6;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat7;

  @NonNull
  public final MaterialCardView styleSecondaryCardView;

  /**
   * Takes the views already found, in alphabetical field order. The subclass pulls each one from
   * its mapped array by slot index, for example darkBaseCardView from slot 16. It passes 0 as
   * _localFieldCount because this layout observes no fields.
   */
  protected DebugColorTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView darkBaseCardView, MaterialCardView darkPrimaryCardView,
      MaterialCardView darkSecondaryCardView, MaterialCardView darkSurfaceCardView,
      MaterialCardView darkSurfaceVariantCardView, MaterialTextView darkText,
      MaterialCardView lightBaseCardView, MaterialCardView lightPrimaryCardView,
      MaterialCardView lightSecondaryCardView, MaterialCardView lightStyleBaseCardView,
      MaterialCardView lightStylePrimaryCardView, MaterialCardView lightStyleSurfaceCardView,
      MaterialCardView lightStyleSurfaceVariantCardView, MaterialCardView lightSurfaceCardView,
      MaterialCardView lightSurfaceVariantCardView, MaterialTextView lightText,
      MaterialTextView lightTextStyle, LinearLayoutCompat linearLayoutCompat6,
      LinearLayoutCompat linearLayoutCompat7, MaterialCardView styleSecondaryCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkBaseCardView = darkBaseCardView;
    this.darkPrimaryCardView = darkPrimaryCardView;
    this.darkSecondaryCardView = darkSecondaryCardView;
    this.darkSurfaceCardView = darkSurfaceCardView;
    this.darkSurfaceVariantCardView = darkSurfaceVariantCardView;
    this.darkText = darkText;
    this.lightBaseCardView = lightBaseCardView;
    this.lightPrimaryCardView = lightPrimaryCardView;
    this.lightSecondaryCardView = lightSecondaryCardView;
    this.lightStyleBaseCardView = lightStyleBaseCardView;
    this.lightStylePrimaryCardView = lightStylePrimaryCardView;
    this.lightStyleSurfaceCardView = lightStyleSurfaceCardView;
    this.lightStyleSurfaceVariantCardView = lightStyleSurfaceVariantCardView;
    this.lightSurfaceCardView = lightSurfaceCardView;
    this.lightSurfaceVariantCardView = lightSurfaceVariantCardView;
    this.lightText = lightText;
    this.lightTextStyle = lightTextStyle;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.linearLayoutCompat7 = linearLayoutCompat7;
    this.styleSecondaryCardView = styleSecondaryCardView;
  }

  @NonNull
  public static DebugColorTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so both three-argument and four-argument callers share the
    // single inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugColorTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for the new view tree. The type argument lets the result come back without a
    // cast.
    return ViewDataBinding.<DebugColorTextLayoutBinding>inflateInternal(inflater, R.layout._debug_color_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DebugColorTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugColorTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned hierarchy is not added to any
    // ViewGroup, so the caller must place getRoot() itself.
    return ViewDataBinding.<DebugColorTextLayoutBinding>inflateInternal(inflater, R.layout._debug_color_text_layout, null, false, component);
  }

  public static DebugColorTextLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugColorTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id and returns the base type, so the
    // result is cast back to this class.
    return (DebugColorTextLayoutBinding)bind(component, view, R.layout._debug_color_text_layout);
  }
}
