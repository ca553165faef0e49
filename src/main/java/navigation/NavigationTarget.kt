/*
 * Chooses a navigation destination from the URLs before and after a page transition. resolve asks
 * PageMatcher whether each URL contains a given string resource and returns the first target whose
 * condition holds. If no condition holds, it returns Default.
 */
package navigation

import android.content.Context

enum class NavigationTarget {
    Default,
    CheckMemberStatus,
    OpenTempRegistration,
    OpenAccountRegistration,
    AccountRegistrationComplete,
    MemberPage;

    companion object {
        /**
         * 遷移前後のURLから遷移先を判定する
         */
        fun resolve(
            previousUrl: String?,
            nextUrl: String?,
            context: Context
        ): NavigationTarget {
            // Branches are tried in order, and the first match wins. For example, a next URL
            // containing both the registration-complete and member-page patterns resolves to
            // AccountRegistrationComplete. Null URLs never match, so two nulls give Default.
            return when {
                // ここに新しい条件を追加
                PageMatcher.MEMBER_GUIDE.matches(
                    previousUrl,
                    PageMatcher.MatchType.Previous,
                    context
                ) &&
                        PageMatcher.AUTH_DOMAIN.matches(nextUrl, PageMatcher.MatchType.Next, context) ->
                    CheckMemberStatus

                // This case looks only at the next URL and ignores the previous one.
                PageMatcher.ACCOUNT_REGISTRATION_COMPLETE.matches(
                    nextUrl,
                    PageMatcher.MatchType.Next,
                    context
                ) -> AccountRegistrationComplete

                PageMatcher.MEMBER_PAGE.matches(nextUrl, PageMatcher.MatchType.Next, context) ->
                    MemberPage

                else -> Default
            }
        }
    }
}
