/*
 * Copies a location's coordinates and accuracy values into the application's propData.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.propData
import jwa.or.jp.valnoria.model.MyLocation

internal object SetLocationToPropData : (MyLocation) -> Unit {
    override fun invoke(location: MyLocation) {
        // propData is nullable, so each assignment is skipped when it is null; lat and lon are
        // stored as strings, while alt, vacc and hacc are copied as they are.
        MyApp.instance.propData?.lat = location.lat.toString()
        MyApp.instance.propData?.lon = location.lon.toString()
        MyApp.instance.propData?.alt = location.alt
        MyApp.instance.propData?.vacc = location.vacc
        MyApp.instance.propData?.hacc = location.hacc
    }
}
