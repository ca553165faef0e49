/*
 * Integer ids for data-binding variables, numbered consecutively from 0 to 23 with the names in
 * alphabetical order. Each id is distinct, so passing one to a binding call selects exactly one
 * variable or property.
 */
package jwa.or.jp.valnoria.others;

/** Ids of the data-binding variables and properties that the bindings and Epoxy models use. */
public class BR {
  /**
   * Android data binding reserves 0 for a change to all properties, so notifying with it refreshes
   * every bound expression instead of just one.
   */
  public static final int _all = 0;

  public static final int animVisibility = 1;

  public static final int appLaunchButtonOnClickListener = 2;

  public static final int clickListener = 3;

  public static final int googlePlayLaunchButtonOnClickListener = 4;

  public static final int iconDrawable = 5;

  public static final int iconRes = 6;

  public static final int iconTint = 7;

  public static final int imageRes = 8;

  public static final int indexViewData = 9;

  public static final int isVisibleDot = 10;

  public static final int label = 11;

  public static final int noticeClickListener = 12;

  public static final int onClickListener = 13;

  public static final int onClickListenerForBatchSettingsView = 14;

  public static final int permissionStateFlow = 15;

  public static final int summary = 16;

  public static final int switchLive = 17;

  public static final int title = 18;

  public static final int titleText = 19;

  public static final int versionText = 20;

  public static final int viewData = 21;

  public static final int viewModel = 22;

  public static final int visibleAppLaunchButton = 23;
}
