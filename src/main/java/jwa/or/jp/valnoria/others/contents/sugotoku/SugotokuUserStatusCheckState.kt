/*
 * Models each result a user status check can reach as a sealed interface, so a `when` over it can
 * be exhaustive without an else branch.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuUserData

/**
 * Sugotoku Contracted?
 *
 */
sealed interface SugotokuUserStatusCheckState {
    object NonContracted : SugotokuUserStatusCheckState
    object BeforeCheck: SugotokuUserStatusCheckState // 審査前

    // check completed
    class Contracted(val userData: SugotokuUserData) : SugotokuUserStatusCheckState
    class GetAuthRedirectUrl(val url: String) : SugotokuUserStatusCheckState

    /**
     * Both fields default to null, so a failure may carry a detail code, a cause, both or neither.
     */
    class FailedStatusCheck(val detailCode: String? = null, val throwable: Throwable? = null) : SugotokuUserStatusCheckState
}
