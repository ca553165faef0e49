/*
 * Closed set of states for fetching billing info; every state is a singleton except Failed, which
 * carries a message.
 */
package jwa.or.jp.valnoria.model.billing

sealed interface FetchingBillingInfoState {
    object Yet : FetchingBillingInfoState
    object Loading : FetchingBillingInfoState
    object FetchingPlansSuccess : FetchingBillingInfoState
    object Complete: FetchingBillingInfoState
    class Failed(val message: String): FetchingBillingInfoState
}
