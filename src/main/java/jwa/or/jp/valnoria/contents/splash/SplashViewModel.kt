/*
 * Holds a version label as LiveData, starting from a fixed string.
 */
package jwa.or.jp.valnoria.contents.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    val versionTextLive = MutableLiveData<String>("Version 2.10.1")
}
