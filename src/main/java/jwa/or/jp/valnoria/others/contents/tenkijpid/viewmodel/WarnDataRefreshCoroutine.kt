/*
 * Wraps the view model's warning-data update as a suspend call that takes a coroutine scope.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
internal class WarnDataRefreshCoroutine(private val viewModel: MyEltavikViewModel) {
	suspend operator fun invoke(coroutine: CoroutineScope) = viewModel.updateWarnDataStatic()
	
}
