/*
 * Holds the screen title as observable data, starting as an empty string.
 */
package jwa.or.jp.valnoria.contents.settings.point.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ForecastPointSearchRegistrationViewModel : ViewModel() {
    val titleLive = MutableLiveData<String>("")
}
