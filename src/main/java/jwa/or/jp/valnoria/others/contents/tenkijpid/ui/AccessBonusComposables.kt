/*
 * Gathers top-level composable lambda values behind one object so callers reach them through a
 * single name. Each field simply aliases a top-level value and adds no logic of its own.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.runtime.Composable

/**
 * AccessBonusScreen で使う Composable ラムダをまとめた object。
 */
internal object AccessBonusComposables {

    /**
     * Reading a field returns the same lambda instance the top-level value holds, so no new lambda
     * is built on each access.
     */
    val composableContentLambda: @Composable () -> Unit = ComposableContentLambda

    val backIconLambda: @Composable () -> Unit = BackIconLambda
    val navigationButtonLambda: @Composable () -> Unit = NavigationButtonLambda
    val infoIconLambda: @Composable () -> Unit = InfoIconLambda
    val dateRangeIconLambda: @Composable () -> Unit = DateRangeIconLambda

    // スコープを受け取る Composable ラムダ
    val topAppBarActionsLambda = TopAppBarActionsLambda
    /**
     * These fields are left untyped, so each keeps its source value's exact function type.
     */
    val scopedComposableLambda = ScopedComposableLambda
    val accessBonusSummaryLambda = AccessBonusSummaryLambda
    val columnContentLambda = ColumnContentLambda

    val sendForecastLambda: @Composable () -> Unit = SendForecastLambda

    val bonusCheckIconLambda: @Composable () -> Unit = BonusCheckIconLambda
    val accessBonusScreenContentLambda = AccessBonusScreenContentLambda

    val backIconLambda2: @Composable () -> Unit = BackIconLambda2
    val arrowRightLambda: @Composable () -> Unit = ArrowRightLambda
}
