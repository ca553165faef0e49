/*
 * Activity-scoped toolbar title for the settings screens; it starts as an empty string.
 */
package jwa.or.jp.valnoria.contents.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
  val titleLive: MutableLiveData<String> = MutableLiveData("")
}
