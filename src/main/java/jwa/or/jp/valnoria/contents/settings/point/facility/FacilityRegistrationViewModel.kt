/*
 * Holds the screen title as LiveData, starting empty until something sets it.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FacilityRegistrationViewModel : ViewModel() {

    /** タイトル */
    val titleLive: MutableLiveData<String> = MutableLiveData("")
}
