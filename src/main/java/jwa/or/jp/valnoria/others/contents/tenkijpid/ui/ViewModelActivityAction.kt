/*
 * Starts login by passing the activity to the view model's login method when invoked.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel

internal class ViewModelActivityAction(
    private val viewModel: MembershipViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        viewModel.login(activity)
    }
}
