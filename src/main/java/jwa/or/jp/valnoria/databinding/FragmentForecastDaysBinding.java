/*
 * Holds typed references to the views and nested bindings of the fragment_forecast_days layout,
 * plus two bindable view models, so fragment code can reach the days-forecast screen without
 * looking views up by id. Callers get an instance from an inflate method, which builds the view
 * tree from that layout, or from bind, which wraps a tree that already exists. The constructor
 * receives each reference once and stores it in a final field, so view references stay fixed for
 * the binding's life. Only the two view models can change, through setters whose bodies a subclass
 * supplies.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.button.MaterialButton;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel;
import jwa.or.jp.valnoria.contents.forecast.MainViewModel;
import jwa.or.jp.valnoria.contents.forecast.hours.HoursView;

/**
 * Abstract because setViewModel and setActivityViewModel have no body here; every public field is
 * final and assigned only in the constructor.
 */
@SuppressWarnings("unused")
public abstract class FragmentForecastDaysBinding extends ViewDataBinding {
  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final LinearLayout currentTempView;

  @NonNull
  public final AppCompatTextView daysDebugInfo;

  @NonNull
  public final LinearLayout daysDebugLayout;

  @NonNull
  public final CardView daysReadingCardView;

  @NonNull
  public final AppCompatTextView debugCityNameTextView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton errorCloseButton;

  @NonNull
  public final AdManagerAdView fluidAdViewOnReading;

  @NonNull
  public final TextView forecastCardLabel;

  @NonNull
  public final CardView forecastCardView;

  /**
   * Each forecastDaysN field is the binding of an included CustomDays2To13Binding layout, not a
   * plain view, so that row's child views are reached through its own fields. Fields are declared
   * in alphabetical name order, which puts 10 to 13 before 2.
   */
  @NonNull
  public final CustomDays2To13Binding forecastDays10;

  @NonNull
  public final CustomDays2To13Binding forecastDays11;

  @NonNull
  public final CustomDays2To13Binding forecastDays12;

  @NonNull
  public final CustomDays2To13Binding forecastDays13;

  @NonNull
  public final CustomDays2To13Binding forecastDays2;

  /**
   * A plain LinearLayout, unlike the forecastDaysN fields around it, which are nested bindings.
   */
  @NonNull
  public final LinearLayout forecastDays2to9daysLinearLayout;

  @NonNull
  public final CustomDays2To13Binding forecastDays3;

  @NonNull
  public final CustomDays2To13Binding forecastDays4;

  @NonNull
  public final CustomDays2To13Binding forecastDays5;

  @NonNull
  public final CustomDays2To13Binding forecastDays6;

  @NonNull
  public final CustomDays2To13Binding forecastDays7;

  @NonNull
  public final CustomDays2To13Binding forecastDays8;

  @NonNull
  public final CustomDays2To13Binding forecastDays9;

  /**
   * The five index items share CustomIndexesItemBinding. As with the day rows, each is a nested
   * binding whose own fields expose the item's views.
   */
  @NonNull
  public final CustomIndexesItemBinding forecastDaysIndexesItem1;

  @NonNull
  public final CustomIndexesItemBinding forecastDaysIndexesItem2;

  @NonNull
  public final CustomIndexesItemBinding forecastDaysIndexesItem3;

  @NonNull
  public final CustomIndexesItemBinding forecastDaysIndexesItem4;

  @NonNull
  public final CustomIndexesItemBinding forecastDaysIndexesItem5;

  @NonNull
  public final NestedScrollView forecastDaysScrollView;

  /**
   * Today and tomorrow use CustomDaysTodayTomorrowBinding, a different nested binding type from
   * the CustomDays2To13Binding used by the later days.
   */
  @NonNull
  public final CustomDaysTodayTomorrowBinding forecastDaysToday;

  @NonNull
  public final CustomDaysTodayTomorrowBinding forecastDaysTomorrow;

  @NonNull
  public final LinearLayout forecastIndexesLayout;

  @NonNull
  public final AppCompatButton hoursOpenButton;

  @Nullable
  public final HoursView hoursView;

  /**
   * Nested binding for an included list item, reached through its own fields like the other
   * binding-typed fields.
   */
  @NonNull
  public final ListItemInhouseadsBinding inHouseAdsView;

  @NonNull
  public final CardView indexesCardView;

  @NonNull
  public final TextView indexesLabel;

  @NonNull
  public final AppCompatButton indexesSettingsButton;

  @NonNull
  public final AdManagerAdView infeed1AdView;

  @NonNull
  public final CustomLiveHeaderBinding liveHeader;

  /**
   * The three reading items share ListItemDaysReadingBinding and differ only by the numeric
   * suffix.
   */
  @NonNull
  public final ListItemDaysReadingBinding newDaysReading0;

  @NonNull
  public final ListItemDaysReadingBinding newDaysReading1;

  @NonNull
  public final ListItemDaysReadingBinding newDaysReading2;

  @NonNull
  public final FrameLayout reading0Frame;

  @NonNull
  public final FrameLayout reading1Frame;

  @NonNull
  public final FrameLayout reading2Frame;

  @NonNull
  public final FrameLayout readingInhouseAdFrame;

  @NonNull
  public final TextView readingLabel;

  @NonNull
  public final AppCompatButton readingMoreButton;

  @NonNull
  public final FrameLayout readingNativeAdFrame;

  @NonNull
  public final FrameLayout rectangleAdFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton twoWeekHelpAccButton;

  @NonNull
  public final MaterialButton twoWeekOpenButton;

  @Bindable
  protected DaysForecastViewModel mViewModel;

  /**
   * A second model, of type MainViewModel, held beside mViewModel so the layout can read both; the
   * same null-until-set rule applies.
   */
  @Bindable
  protected MainViewModel mActivityViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each reference. Arguments are positional: several share a type (three AdManagerAdView, many
   * CustomDays2To13Binding), so swapping two of them compiles but wires the wrong view to a field.
   */
  protected FragmentForecastDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdManagerAdView adView, LinearLayout contentsLayout,
      LinearLayout currentTempView, AppCompatTextView daysDebugInfo,
      LinearLayout daysDebugLayout, CardView daysReadingCardView,
      AppCompatTextView debugCityNameTextView, DrawerLayout drawerLayout,
      ImageButton errorCloseButton, AdManagerAdView fluidAdViewOnReading,
      TextView forecastCardLabel, CardView forecastCardView, CustomDays2To13Binding forecastDays10,
      CustomDays2To13Binding forecastDays11, CustomDays2To13Binding forecastDays12,
      CustomDays2To13Binding forecastDays13, CustomDays2To13Binding forecastDays2,
      LinearLayout forecastDays2to9daysLinearLayout, CustomDays2To13Binding forecastDays3,
      CustomDays2To13Binding forecastDays4, CustomDays2To13Binding forecastDays5,
      CustomDays2To13Binding forecastDays6, CustomDays2To13Binding forecastDays7,
      CustomDays2To13Binding forecastDays8, CustomDays2To13Binding forecastDays9,
      CustomIndexesItemBinding forecastDaysIndexesItem1,
      CustomIndexesItemBinding forecastDaysIndexesItem2,
      CustomIndexesItemBinding forecastDaysIndexesItem3,
      CustomIndexesItemBinding forecastDaysIndexesItem4,
      CustomIndexesItemBinding forecastDaysIndexesItem5, NestedScrollView forecastDaysScrollView,
      CustomDaysTodayTomorrowBinding forecastDaysToday,
      CustomDaysTodayTomorrowBinding forecastDaysTomorrow, LinearLayout forecastIndexesLayout,
      AppCompatButton hoursOpenButton, HoursView hoursView,
      ListItemInhouseadsBinding inHouseAdsView, CardView indexesCardView, TextView indexesLabel,
      AppCompatButton indexesSettingsButton, AdManagerAdView infeed1AdView,
      CustomLiveHeaderBinding liveHeader, ListItemDaysReadingBinding newDaysReading0,
      ListItemDaysReadingBinding newDaysReading1, ListItemDaysReadingBinding newDaysReading2,
      FrameLayout reading0Frame, FrameLayout reading1Frame, FrameLayout reading2Frame,
      FrameLayout readingInhouseAdFrame, TextView readingLabel, AppCompatButton readingMoreButton,
      FrameLayout readingNativeAdFrame, FrameLayout rectangleAdFrame,
      ConstraintLayout rootLayout, MaterialButton shareButton,
      SwipeRefreshLayout swipeRefreshLayout, MaterialButton twoWeekHelpAccButton,
      MaterialButton twoWeekOpenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.contentsLayout = contentsLayout;
    this.currentTempView = currentTempView;
    this.daysDebugInfo = daysDebugInfo;
    this.daysDebugLayout = daysDebugLayout;
    this.daysReadingCardView = daysReadingCardView;
    this.debugCityNameTextView = debugCityNameTextView;
    this.drawerLayout = drawerLayout;
    this.errorCloseButton = errorCloseButton;
    this.fluidAdViewOnReading = fluidAdViewOnReading;
    this.forecastCardLabel = forecastCardLabel;
    this.forecastCardView = forecastCardView;
    this.forecastDays10 = forecastDays10;
    this.forecastDays11 = forecastDays11;
    this.forecastDays12 = forecastDays12;
    this.forecastDays13 = forecastDays13;
    this.forecastDays2 = forecastDays2;
    this.forecastDays2to9daysLinearLayout = forecastDays2to9daysLinearLayout;
    this.forecastDays3 = forecastDays3;
    this.forecastDays4 = forecastDays4;
    this.forecastDays5 = forecastDays5;
    this.forecastDays6 = forecastDays6;
    this.forecastDays7 = forecastDays7;
    this.forecastDays8 = forecastDays8;
    this.forecastDays9 = forecastDays9;
    this.forecastDaysIndexesItem1 = forecastDaysIndexesItem1;
    this.forecastDaysIndexesItem2 = forecastDaysIndexesItem2;
    this.forecastDaysIndexesItem3 = forecastDaysIndexesItem3;
    this.forecastDaysIndexesItem4 = forecastDaysIndexesItem4;
    this.forecastDaysIndexesItem5 = forecastDaysIndexesItem5;
    this.forecastDaysScrollView = forecastDaysScrollView;
    this.forecastDaysToday = forecastDaysToday;
    this.forecastDaysTomorrow = forecastDaysTomorrow;
    this.forecastIndexesLayout = forecastIndexesLayout;
    this.hoursOpenButton = hoursOpenButton;
    this.hoursView = hoursView;
    this.inHouseAdsView = inHouseAdsView;
    this.indexesCardView = indexesCardView;
    this.indexesLabel = indexesLabel;
    this.indexesSettingsButton = indexesSettingsButton;
    this.infeed1AdView = infeed1AdView;
    this.liveHeader = liveHeader;
    this.newDaysReading0 = newDaysReading0;
    this.newDaysReading1 = newDaysReading1;
    this.newDaysReading2 = newDaysReading2;
    this.reading0Frame = reading0Frame;
    this.reading1Frame = reading1Frame;
    this.reading2Frame = reading2Frame;
    this.readingInhouseAdFrame = readingInhouseAdFrame;
    this.readingLabel = readingLabel;
    this.readingMoreButton = readingMoreButton;
    this.readingNativeAdFrame = readingNativeAdFrame;
    this.rectangleAdFrame = rectangleAdFrame;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.twoWeekHelpAccButton = twoWeekHelpAccButton;
    this.twoWeekOpenButton = twoWeekOpenButton;
  }

  /**
   * Implemented by a subclass, which is expected to store the model into mViewModel so that
   * getViewModel returns it; null is accepted.
   */
  public abstract void setViewModel(@Nullable DaysForecastViewModel viewModel);

  /**
   * Returns whatever was last stored, or null if no model was ever set.
   */
  @Nullable
  public DaysForecastViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the MainViewModel held in mActivityViewModel.
   */
  public abstract void setActivityViewModel(@Nullable MainViewModel activityViewModel);

  @Nullable
  public MainViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout params. Root may be null.
   */
  @NonNull
  public static FragmentForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.fragment_forecast_days; the
   * component argument may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForecastDaysBinding>inflateInternal(inflater, R.layout.fragment_forecast_days, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentForecastDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag are passed explicitly here, which is what makes this form
    // return a detached tree.
    return ViewDataBinding.<FragmentForecastDaysBinding>inflateInternal(inflater, R.layout.fragment_forecast_days, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_forecast_days instead of inflating a new tree.
   */
  @NonNull
  public static FragmentForecastDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForecastDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_forecast_days tree.
    return (FragmentForecastDaysBinding)bind(component, view, R.layout.fragment_forecast_days);
  }
}
