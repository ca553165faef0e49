/*
 * Holds fixed view data for the settings top screen: a title and three row descriptors.
 */
package jwa.or.jp.valnoria.contents.settings

import android.view.View
import androidx.lifecycle.ViewModel

class SettingsTopViewModel(
    val title: String,
    val citySettingsLayoutViewData: ItemViewData,
    val indexesSettingLayoutViewData: ItemViewData,
    val pushSettingLayoutViewData: ItemViewData
) : ViewModel() {

  /**
   * Each row pairs an icon resource, a label and its click handler.
   */
  data class ItemViewData(val iconRes: Int, val title: String, val clickListener: View.OnClickListener)
}
