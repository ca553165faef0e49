/*
 * Forecast tab for the device's current location, with the GPS icon and titles built here prefixed
 * by "(現在地)". It also tracks whether location permission was granted. The PointData and
 * ForecastViewPagerData constructors set that flag to true, and the boolean constructor takes it
 * from the caller.
 */
package jwa.or.jp.valnoria.mvvm.model.data.viewpager.main;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.view.fragment.CurrentLocationForecastFragment;

public class CurrentLocationForecastViewPagerData extends ForecastViewPagerData {
    private static final String TAG = CurrentLocationForecastViewPagerData.class.getSimpleName();

    private static final int locationIconId = R.drawable.img_title_gps;
    private boolean isLocationPermission = false;

    public CurrentLocationForecastViewPagerData(boolean isLocationPermission) {
        // Title is only the prefix. Tab type and fragment class keep the base values, forecast and
        // ForecastFragment.
        super("(現在地)", locationIconId,
                new PointData(0, "", 0, "", 0, "", "", 0, ""));
        this.isLocationPermission = isLocationPermission;
    }

    public CurrentLocationForecastViewPagerData(PointData pointData) {
        super("(現在地)"+pointData.getsJisName(), locationIconId, pointData);
        // Overrides the forecast defaults the base constructor just set, switching the fragment
        // class to CurrentLocationForecastFragment and the tab type to location.
        setFragmentClassName(CurrentLocationForecastFragment.class.getName());
        this.setTabType(eTabType.location);
        isLocationPermission = true;
    }

    public CurrentLocationForecastViewPagerData(ForecastViewPagerData forecastViewPagerData) {
        // Takes only the point from the given tab. Unlike the PointData constructor, it keeps
        // ForecastFragment as the fragment class.
        super("(現在地)"+forecastViewPagerData.getPointData().getsJisName(), locationIconId, forecastViewPagerData.getPointData());
        this.setTabType(eTabType.location);
        isLocationPermission = true;
    }

    @Override
    public void setPointData(PointData pointData) {
        // The base call sets the title to the bare JIS name, and the next line replaces it. For
        // example, a name X gives "(現在地)X".
        super.setPointData(pointData);
        this.setTitle("(現在地)"+pointData.getsJisName());
    }

    public boolean isLocationPermission() {
        return isLocationPermission;
    }

    public void setLocationPermission(boolean locationPermission) {
        isLocationPermission = locationPermission;
    }
}
