/*
 * Chooses the after-login or before-login content list according to the member state, keeps only
 * distributed entries, and pairs them with the server information passed through unchanged.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData

internal class MembershipBannerCombiner {
    operator fun invoke(
        memberState: Boolean,
        contentFile: MembershipContentModel?,
        serverInfo: MembershipServerInformationData?,
    ): Pair<List<MembershipContentModel.MembershipContentInformationModel>, MembershipServerInformationData?> {
        val list = if (memberState) {
            contentFile?.afterLogin
        } else {
            contentFile?.beforeLogin
        }
        // A null content file or list yields an empty list rather than null; for example, three
        // entries with one distributed give a one-item list.
        return (list?.filter { it.isDistributed() } ?: emptyList()) to serverInfo
    }
}
