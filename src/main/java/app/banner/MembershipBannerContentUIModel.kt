/*
 * Bundles a membership banner's content type, image with its dimensions, optional link and display
 * state.
 */
package app.banner

import jwa.or.jp.valnoria.others.model.data.MembershipContentType

data class MembershipBannerContentUiModel(
    val membershipContentType: MembershipContentType,
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val bannerLink: String?,
    val contentState: MembershipContentState,
) {
    /**
     * Sealed with two cases: Normal carries no data, Maintenance carries a message.
     */
    sealed class MembershipContentState {
        data object Normal : MembershipContentState()
        data class Maintenance(val message: String) : MembershipContentState()
    }
}
