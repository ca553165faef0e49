/*
 * Sealed set of states for fetching billing info, so a `when` over it can be exhaustive; only
 * Failed carries a message.
 */
package jwa.or.jp.valnoria.others.model.billing

sealed interface FetchingBillingInfoState {

    object Yet: FetchingBillingInfoState

    object Loading: FetchingBillingInfoState

    object FetchingPlansSuccess: FetchingBillingInfoState

    class Failed(val message: String): FetchingBillingInfoState

    object Complete: FetchingBillingInfoState
}
