/*
 * Wraps the resource id R.id.action_BillingFragment_to_NotViewAdsSampleFragment in an
 * argument-free ActionOnlyNavDirections, and the private constructor leaves the companion function
 * as the only entry point.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import jwa.or.jp.valnoria.R

class BillingFragmentDirections private constructor() {
  companion object {
    fun actionBillingFragmentToNotViewAdsSampleFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_BillingFragment_to_NotViewAdsSampleFragment)
  }
}
