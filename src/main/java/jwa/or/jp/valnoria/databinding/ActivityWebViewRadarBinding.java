/*
 * Defines the binding for the activity_web_view_radar layout, exposing its ad view, debug URL text
 * view and web view as fields. Every inflate and bind overload ends in a ViewDataBinding call that
 * is keyed by that layout id, and the result is cast to this type. The overloads without a
 * component parameter pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * three fields through the protected constructor.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jwa.or.jp.valnoria.R;

public abstract class ActivityWebViewRadarBinding extends ViewDataBinding {
  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final TextView debugUrlTextView;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the views they found in the inflated layout, and _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ActivityWebViewRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublisherAdView adView, TextView debugUrlTextView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.debugUrlTextView = debugUrlTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view_radar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With attachToRoot false, root
    // only supplies layout parameters.
    return (ActivityWebViewRadarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view_radar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view_radar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and is not
    // attached to anything.
    return (ActivityWebViewRadarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view_radar, null, false, component);
  }

  public static ActivityWebViewRadarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWebViewRadarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web_view_radar layout for the cast to
    // hold.
    return (ActivityWebViewRadarBinding)bind(component, view, R.layout.activity_web_view_radar);
  }
}
