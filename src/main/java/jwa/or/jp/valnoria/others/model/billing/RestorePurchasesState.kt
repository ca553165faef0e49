/*
 * Models a restore-purchases flow as a closed set of singleton states; only Error carries data.
 */
package jwa.or.jp.valnoria.others.model.billing

sealed interface RestorePurchasesState {
    object Yet: RestorePurchasesState
    object Restoring: RestorePurchasesState
    object Complete: RestorePurchasesState
    /**
     * As a plain class, two Error instances with the same code compare by identity and are not
     * equal.
     */
    class Error(val errorCode: String): RestorePurchasesState
    object Impossible: RestorePurchasesState
}
