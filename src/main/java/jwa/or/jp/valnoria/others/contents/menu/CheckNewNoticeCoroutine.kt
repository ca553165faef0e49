/*
 * Runs the static new-notice check against the view model passed in at construction.
 */
package jwa.or.jp.valnoria.others.contents.menu

/**
 * お知らせ情報更新チェック処理 coroutine
 */
class CheckNewNoticeCoroutine(
    private val viewModel: MenuListScreenViewModel,
) {
    suspend fun run() {
        MenuListScreenViewModel.checkNewNoticeStatic(viewModel)
    }
}
