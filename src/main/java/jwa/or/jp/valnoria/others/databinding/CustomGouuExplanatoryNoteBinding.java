/*
 * Gives typed access to the views of the custom_gouu_explanatory_note layout: two labels, thirteen
 * numbered text views and fourteen numbered plain views, each stored once by the constructor in a
 * final field. The inflate overloads build a fresh view tree from that layout, and the bind
 * overloads wrap a tree that already exists. Every overload without a component argument forwards
 * to its twin with DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so
 * users of this type only read the view fields, and the concrete subclass finds the views and
 * passes them in.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

/**
 * Abstract, so instances come only from the inflate and bind methods, which hand back the subclass
 * that maps this layout's views.
 */
public abstract class CustomGouuExplanatoryNoteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final MaterialTextView textView00;

  @NonNull
  public final MaterialTextView textView01;

  @NonNull
  public final MaterialTextView textView02;

  @NonNull
  public final MaterialTextView textView03;

  @NonNull
  public final MaterialTextView textView04;

  @NonNull
  public final MaterialTextView textView05;

  @NonNull
  public final MaterialTextView textView06;

  @NonNull
  public final MaterialTextView textView07;

  @NonNull
  public final MaterialTextView textView08;

  @NonNull
  public final MaterialTextView textView09;

  @NonNull
  public final MaterialTextView textView10;

  @NonNull
  public final MaterialTextView textView11;

  @NonNull
  public final MaterialTextView textView12;

  /**
   * Typed as plain View, so code that needs a widget-specific method must cast these fields
   * itself.
   */
  @NonNull
  public final View view00;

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
   * Arguments are positional. All text views share one type and all plain views share another, so
   * a swapped pair still compiles but wires the wrong widget to a field. _localFieldCount tells
   * the base class how many observable slots to track.
   */
  protected CustomGouuExplanatoryNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView label, MaterialTextView label2,
      MaterialTextView textView00, MaterialTextView textView01, MaterialTextView textView02,
      MaterialTextView textView03, MaterialTextView textView04, MaterialTextView textView05,
      MaterialTextView textView06, MaterialTextView textView07, MaterialTextView textView08,
      MaterialTextView textView09, MaterialTextView textView10, MaterialTextView textView11,
      MaterialTextView textView12, View view00, View view01, View view02, View view03, View view04,
      View view05, View view06, View view07, View view08, View view09, View view10, View view11,
      View view12, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.label2 = label2;
    this.textView00 = textView00;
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
    this.view00 = view00;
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
   * When attachToRoot is true the new tree is added to root, so root must then be non-null; when
   * it is false, root only supplies layout parameters for the tree's top view.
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
    return ViewDataBinding.<CustomGouuExplanatoryNoteBinding>inflateInternal(inflater, R.layout.custom_gouu_explanatory_note, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout attributes are not resolved against any container until
   * the caller adds the view somewhere.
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
   * The view should be the top of a tree inflated from custom_gouu_explanatory_note, because the
   * layout id passed on below picks the binding.
   */
  public static CustomGouuExplanatoryNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomGouuExplanatoryNoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (CustomGouuExplanatoryNoteBinding)bind(component, view, R.layout.custom_gouu_explanatory_note);
  }
}
