/*
 * Holds a fixed version label as live data for the about layout to bind.
 */
package jwa.or.jp.valnoria.contents.help.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel() {

    // バージョンテキストを設定する
    val versionTextLive = MutableLiveData<String>("Version 2.12.0")

}
