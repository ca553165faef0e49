/*
 * Runs the static maintenance-info fetch against the view model passed in at construction.
 */
package jwa.or.jp.valnoria.others.contents.menu

/**
 * メンテナンス情報取得処理 coroutine
 */
class FetchMaintenanceInfoCoroutine(
    private val viewModel: MenuListScreenViewModel,
) {
    suspend fun run() {
        MenuListScreenViewModel.fetchMaintenanceInfoStatic(viewModel)
    }
}
