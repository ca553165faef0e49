package jwa.or.jp.valnoria.others.contents.forecast

/**
 * 位置更新操作のラムダを作成する。
 */
internal fun LocationUpdateAction(
    viewModel: ForecastViewModel,
): () -> Unit = {
    viewModel.onUpdateLocationIfPossible()
}
