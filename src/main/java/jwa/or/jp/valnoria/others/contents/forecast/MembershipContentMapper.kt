/*
 * Turns each incoming value, expected to be a pair of a banner content list and server
 * information, into a list of banner UI models and emits it downstream.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData

import kotlinx.coroutines.flow.FlowCollector

import app.banner.MembershipBannerContentUiModel

internal class MembershipContentMapper<T>(
    private val collector: FlowCollector<List<MembershipBannerContentUiModel>>,
    private val viewModel: ForecastViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair throws ClassCastException here; the element types are not
        // checked at runtime, so a type mismatch only fails later, when the elements are read.
        val (bannerContent, serverInfo) = value as Pair<
                List<MembershipContentModel.MembershipContentInformationModel>,
                MembershipServerInformationData>
        // The output keeps the banners' order and count and an empty list emits an empty list; the
        // view model decides access for each banner from its content type and the shared server
        // information.
        collector.emit(bannerContent.map { banner ->
            MembershipBannerContentUiModel(
                membershipContentType = banner.membershipContentType,
                bannerImageURL = banner.bannerImageURL,
                bannerImageWidth = banner.bannerImageSize.width,
                bannerImageHeight = banner.bannerImageSize.height,
                bannerLink = banner.bannerLink,
                contentAccessible = viewModel.accessToMembershipBanner(
                    banner.membershipContentType,
                    serverInfo
                ),
            )
        })
    }
}
