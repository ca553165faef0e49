/*
 * Builds navigation directions for the three actions that start at the settings top fragment. Each
 * action carries only its destination ID and no arguments.
 */
package jwa.or.jp.valnoria.contents.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jwa.or.jp.valnoria.R

/**
 * The private constructor means the companion functions are the only way to use this class.
 */
class SettingsTopFragmentDirections private constructor() {
  companion object {
    fun actionSettingsTopFragmentToIndexesSettingsFragment(): NavDirections = ActionOnlyNavDirections(
        R.id.action_SettingsTopFragment_to_IndexesSettingsFragment)
    fun actionSettingsTopFragmentToNotificationSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SettingsTopFragment_to_NotificationSettingsFragment)
    fun actionSettingsTopFragmentToBillingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SettingsTopFragment_to_BillingFragment)
  }
}
