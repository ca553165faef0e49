/*
 * Holds typed references to the theme dialog's radio group, its three radio buttons and the
 * dialog's ThemeDialogViewModel, and offers static inflate and bind methods for
 * R.layout.fragment_dialog_theme. Every inflate path ends in ViewDataBinding.inflateInternal and
 * every bind path in ViewDataBinding.bind. Callers therefore receive the concrete subclass for
 * this layout.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogViewModel;

/**
 * setViewModel is abstract, so how the model reaches the views is decided by the subclass.
 */
public abstract class FragmentDialogThemeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton radioDark;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioLight;

  @NonNull
  public final MaterialRadioButton radioOs;

  /**
   * Model most recently stored by the subclass's setViewModel; it is null until set.
   */
  @Bindable
  protected ThemeDialogViewModel mViewModel;

  /**
   * Only stores references; nothing is read from or written to the views here.
   */
  protected FragmentDialogThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioDark, RadioGroup radioGroup, MaterialRadioButton radioLight,
      MaterialRadioButton radioOs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioDark = radioDark;
    this.radioGroup = radioGroup;
    this.radioLight = radioLight;
    this.radioOs = radioOs;
  }

  public abstract void setViewModel(@Nullable ThemeDialogViewModel viewModel);

  @Nullable
  public ThemeDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case there is nothing to attach to, whatever attachToRoot says.
    return ViewDataBinding.<FragmentDialogThemeBinding>inflateInternal(inflater, R.layout.fragment_dialog_theme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentDialogThemeBinding>inflateInternal(inflater, R.layout.fragment_dialog_theme, null, false, component);
  }

  public static FragmentDialogThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of creating a new one, and casts
    // the result to this type.
    return (FragmentDialogThemeBinding)bind(component, view, R.layout.fragment_dialog_theme);
  }
}
