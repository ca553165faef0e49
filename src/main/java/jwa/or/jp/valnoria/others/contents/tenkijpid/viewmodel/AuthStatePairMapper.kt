/*
 * Puts a nullable membership section and access token into a pair, unchanged.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

internal class AuthStatePairMapper {
    suspend operator fun invoke(
        state: MembershipInformationViewModel.MembershipSection?,
        accessToken: String?,
    ) = Pair(state, accessToken)
}
