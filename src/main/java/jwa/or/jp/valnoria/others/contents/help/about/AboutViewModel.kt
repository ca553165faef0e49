/*
 * Publishes a fixed version label as a read-only StateFlow. Nothing here writes to the private
 * mutable flow, so the label keeps its initial text.
 */
package jwa.or.jp.valnoria.others.contents.help.about

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AboutViewModel : ViewModel() {
  private val _versionText = MutableStateFlow("Version 2.23.2")
  val versionText: StateFlow<String> = _versionText.asStateFlow()
}
