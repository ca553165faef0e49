/*
 * Holds the left and right chevron icons as ready-made composable lambdas for slot parameters.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog.component

import androidx.compose.runtime.Composable

internal val chevronLeftLambda: @Composable () -> Unit = { ChevronLeftIcon.render() }

internal val chevronRightLambda: @Composable () -> Unit = { ChevronRightIcon.render() }
