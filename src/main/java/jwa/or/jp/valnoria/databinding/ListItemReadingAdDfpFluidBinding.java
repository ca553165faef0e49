/*
 * Gives typed access to the AdManagerAdView in the list_item_reading_ad_dfp_fluid layout and
 * offers static factories to get an instance. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling. The class is abstract, so the concrete object comes from whatever inflateInternal or
 * bind returns for the layout id.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import jwa.or.jp.valnoria.R;

public abstract class ListItemReadingAdDfpFluidBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  /**
   * Hands the component, root view and count of observed fields to ViewDataBinding and keeps the
   * ad view found in the layout; the field is final, so it stays fixed for the binding's life.
   */
  protected ListItemReadingAdDfpFluidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdManagerAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static ListItemReadingAdDfpFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingAdDfpFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a container.
    return ViewDataBinding.<ListItemReadingAdDfpFluidBinding>inflateInternal(inflater, R.layout.list_item_reading_ad_dfp_fluid, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReadingAdDfpFluidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListItemReadingAdDfpFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ListItemReadingAdDfpFluidBinding>inflateInternal(inflater, R.layout.list_item_reading_ad_dfp_fluid, null, false, component);
  }

  public static ListItemReadingAdDfpFluidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemReadingAdDfpFluidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of list_item_reading_ad_dfp_fluid, the layout id passed to
    // bind.
    return (ListItemReadingAdDfpFluidBinding)bind(component, view, R.layout.list_item_reading_ad_dfp_fluid);
  }
}
