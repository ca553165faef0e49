/*
 * Each constant names a string resource whose text is looked for inside a URL.
 * NavigationTarget.resolve combines several of these checks to pick a destination.
 */
package navigation

import android.content.Context
import jwa.or.jp.valnoria.others.AppResources

/**
 * ページマッチャー
 *
 * @property resourceId 判定に使う文字列リソースID
 */
internal enum class PageMatcher(val resourceId: Int) {
    AUTH_DOMAIN(AppResources.StringIds.auth_domain),
    ACCOUNT_REGISTRATION(AppResources.StringIds.account_registration),
    ACCOUNT_REGISTRATION_COMPLETE(AppResources.StringIds.account_registration_complete),
    MEMBER_PAGE(AppResources.StringIds.member_page),
    MEMBER_GUIDE(AppResources.StringIds.member_guide);

    /**
     * リソースマッチング
     *
     * @param targetUrl 確認したいURL
     * @param matchType 一致パターンタイプ
     * @param context コンテキスト
     * @return 結果
     */
    fun matches(targetUrl: String?, matchType: MatchType, context: Context): Boolean {
        // The pattern is read from the context's resources on every call, not cached.
        val pattern = context.getString(resourceId)
        // Both match types run the same containment test, so the type does not change the result,
        // and a null URL always gives false. For example, a pattern member and a URL ending
        // /member/top match.
        return when (matchType) {
            MatchType.Previous -> targetUrl?.contains(pattern) == true
            MatchType.Next -> targetUrl?.contains(pattern) == true
        }
    }

    /**
     * Tells which side of a transition a URL came from, as passed by NavigationTarget.resolve.
     */
    enum class MatchType {
        Previous,
        Next
    }
}
