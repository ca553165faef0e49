/*
 * Exposes the views of the R.layout.list_item_section_header row, a ConstraintLayout and a title
 * text view, plus one bindable title string. The static inflate and bind factories hand that
 * layout id to ViewDataBinding. setTitleText is abstract and left to a subclass, and getTitleText
 * returns the protected field, which stays null until something stores a value in it.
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

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

/**
 * Abstract because applying the title string is left to a subclass that extends ViewDataBinding.
 */
@SuppressWarnings("unused") // DataBinding
public abstract class ListItemSectionHeaderBinding extends ViewDataBinding {
  /**
   * The row's container view, exposed to callers along with the text view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Holds the last title string stored by the subclass; null until then.
   */
  @Bindable
  protected String mTitleText;

  /**
   * The view arguments are stored unchanged in final fields, so they cannot be swapped after
   * construction.
   */
  protected ListItemSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated row is attached to root follows attachToRoot.
    return ViewDataBinding.<ListItemSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ListItemSectionHeaderBinding>inflateInternal(inflater, R.layout.list_item_section_header, null, false, component);
  }

  public static ListItemSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_section_header layout, because the
    // binding is looked up by that layout id.
    return (ListItemSectionHeaderBinding)bind(component, view, R.layout.list_item_section_header);
  }

  /**
   * Accepts null, so callers may clear the title.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    // Returns only the stored field; it does not read the text view.
    return mTitleText;
  }
}
