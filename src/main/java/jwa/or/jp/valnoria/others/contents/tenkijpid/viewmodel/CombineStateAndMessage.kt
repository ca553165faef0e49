/*
 * Pairs a diagnosis action with a message string, returns the pair and keeps the latest pair in
 * two nullable fields.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

@Suppress("unused")
internal class CombineStateAndMessage {
	suspend operator fun invoke (
		state: MyEltavikViewModel.DiagnosisAction,
		message: String
	): Pair<MyEltavikViewModel.DiagnosisAction, String> {
		this.state = state
		this.message = message
		return state to message
	}
	
	var state: MyEltavikViewModel.DiagnosisAction? = null
	var message: String? = null
}
