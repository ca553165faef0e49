/*
 * Exposes the views of the R.layout.list_item_relation_app row: an icon, a title and a summary
 * text, a launch button, and a second button with its own listener. Callers inflate or bind
 * through the static factories, then supply six values through the abstract setters. The concrete
 * subclass stores each value in its protected field and applies it to the views on the next
 * rebind. The getters return only the last value set, which is null, or 0 for the icon, before any
 * call.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;

/**
 * Abstract because each setter must also mark its value dirty and request a rebind, and that work
 * lives in the subclass.
 */
@SuppressWarnings("unused") // DataBinding
public abstract class ListItemRelationAppBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton relationAppGooglePlayButton;

  @NonNull
  public final ShapeableImageView relationAppIconImageView;

  @NonNull
  public final MaterialButton relationAppLaunchButton;

  @NonNull
  public final MaterialTextView relationAppSummaryTextView;

  @NonNull
  public final MaterialTextView relationAppTitleTextView;

  /**
   * Attached to relationAppLaunchButton on rebind; null until it is set.
   */
  @Bindable
  protected View.OnClickListener mAppLaunchButtonOnClickListener;

  /**
   * Attached to relationAppGooglePlayButton on rebind; null until it is set.
   */
  @Bindable
  protected View.OnClickListener mGooglePlayLaunchButtonOnClickListener;

  /**
   * A drawable resource id for relationAppIconImageView. As a primitive it starts at 0, not null.
   */
  @Bindable
  protected int mIconRes;

  /**
   * A null summary is shown as " --- " rather than as empty text.
   */
  @Bindable
  protected String mSummary;

  /**
   * A null title is shown as " --- ", just like the summary.
   */
  @Bindable
  protected String mTitle;

  /**
   * Boxed so there are three states: TRUE shows the launch button, while FALSE and null both hide
   * it with GONE.
   */
  @Bindable
  protected Boolean mVisibleAppLaunchButton;

  /**
   * Each view argument is stored unchanged; the subclass decides which mapped view goes into which
   * slot.
   */
  protected ListItemRelationAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton relationAppGooglePlayButton, ShapeableImageView relationAppIconImageView,
      MaterialButton relationAppLaunchButton, MaterialTextView relationAppSummaryTextView,
      MaterialTextView relationAppTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationAppGooglePlayButton = relationAppGooglePlayButton;
    this.relationAppIconImageView = relationAppIconImageView;
    this.relationAppLaunchButton = relationAppLaunchButton;
    this.relationAppSummaryTextView = relationAppSummaryTextView;
    this.relationAppTitleTextView = relationAppTitleTextView;
  }

  @NonNull
  public static ListItemRelationAppBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ListItemRelationAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated row is attached to root follows attachToRoot.
    return ViewDataBinding.<ListItemRelationAppBinding>inflateInternal(inflater, R.layout.list_item_relation_app, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRelationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemRelationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ListItemRelationAppBinding>inflateInternal(inflater, R.layout.list_item_relation_app, null, false, component);
  }

  public static ListItemRelationAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemRelationAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_relation_app layout, because the binding
    // is looked up by that layout id.
    return (ListItemRelationAppBinding)bind(component, view, R.layout.list_item_relation_app);
  }

  public abstract void setAppLaunchButtonOnClickListener(@Nullable View.OnClickListener appLaunchButtonOnClickListener);

  @Nullable
  public View.OnClickListener getAppLaunchButtonOnClickListener() {
    return mAppLaunchButtonOnClickListener;
  }

  public abstract void setGooglePlayLaunchButtonOnClickListener(
      @Nullable View.OnClickListener googlePlayLaunchButtonOnClickListener);

  @Nullable
  public View.OnClickListener getGooglePlayLaunchButtonOnClickListener() {
    return mGooglePlayLaunchButtonOnClickListener;
  }

  /**
   * Takes a primitive, so a null passed through setVariable fails while unboxing, before this
   * method is reached.
   */
  public abstract void setIconRes(int iconRes);

  public int getIconRes() {
    return mIconRes;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Null is accepted and hides the launch button, the same as FALSE.
   */
  public abstract void setVisibleAppLaunchButton(@Nullable Boolean visibleAppLaunchButton);

  @Nullable
  public Boolean getVisibleAppLaunchButton() {
    return mVisibleAppLaunchButton;
  }
}
