/*
 * Holds typed references to the views of the custom_gouu_explanatory_note layout, and offers
 * static factories that produce an instance of this type for that layout. The inflate overloads
 * inflate the layout and bind it in one step, while the bind overloads wrap a view tree that
 * already exists. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.custom_gouu_explanatory_note. The class declares no bindable variables, so the fourteen
 * TextView and thirteen View fields set once in the constructor are all it exposes.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class CustomGouuExplanatoryNoteBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so callers can change a
   * view's content but cannot swap the view object.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  @NonNull
  public final TextView textView03;

  @NonNull
  public final TextView textView04;

  @NonNull
  public final TextView textView05;

  @NonNull
  public final TextView textView06;

  @NonNull
  public final TextView textView07;

  @NonNull
  public final TextView textView08;

  @NonNull
  public final TextView textView09;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * The view01 to view13 fields are typed only as View, so callers need a cast for anything beyond
   * the View API.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  @NonNull
  public final View view05;

  @NonNull
  public final View view06;

  @NonNull
  public final View view07;

  @NonNull
  public final View view08;

  @NonNull
  public final View view09;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Receives views already located in the inflated tree, plus the local field count that the base
   * class uses to size its observer slots, and stores each reference under the parameter of the
   * same name.
   */
  protected CustomGouuExplanatoryNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView label2, TextView textView01, TextView textView02, TextView textView03,
      TextView textView04, TextView textView05, TextView textView06, TextView textView07, TextView textView08,
      TextView textView09, TextView textView10, TextView textView11, TextView textView12, View view01, View view02,
      View view03, View view04, View view05, View view06, View view07, View view08, View view09, View view10,
      View view11, View view12, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.label2 = label2;
    this.textView01 = textView01;
    this.textView02 = textView02;
    this.textView03 = textView03;
    this.textView04 = textView04;
    this.textView05 = textView05;
    this.textView06 = textView06;
    this.textView07 = textView07;
    this.textView08 = textView08;
    this.textView09 = textView09;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
    this.view07 = view07;
    this.view08 = view08;
    this.view09 = view09;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot true adds the inflated tree to
   * root, while false uses root only to build layout parameters.
   */
  @NonNull
  public static CustomGouuExplanatoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGouuExplanatoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and the annotation allows it to be null.
    return ViewDataBinding.<CustomGouuExplanatoryNoteBinding>inflateInternal(inflater, R.layout.custom_gouu_explanatory_note, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomGouuExplanatoryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGouuExplanatoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomGouuExplanatoryNoteBinding>inflateInternal(inflater, R.layout.custom_gouu_explanatory_note, null, false, component);
  }

  /**
   * Expects view to be the root of a custom_gouu_explanatory_note tree, and uses the default
   * component.
   */
  public static CustomGouuExplanatoryNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomGouuExplanatoryNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result, because the base-class bind looked up by layout id returns a
    // general ViewDataBinding.
    return (CustomGouuExplanatoryNoteBinding)bind(component, view, R.layout.custom_gouu_explanatory_note);
  }
}
