/*
 * Wraps each button demo's Content() in a composable lambda held by a val on a singleton object.
 * Every caller therefore gets the same lambda instance, not a new one per access.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.runtime.Composable

internal object AppButtonsSingletons {

    val rowThreeLambda: @Composable () -> Unit = { AppButtonRowThree.Content() }

    val rowOneLambda: @Composable () -> Unit = { AppButtonRowOne.Content() }

    val rowFourLambda: @Composable () -> Unit = { AppButtonRowFour.Content() }

    val rowTwoLambda: @Composable () -> Unit = { AppButtonRowTwo.Content() }

    val labelLambda: @Composable () -> Unit = { AppButtonLabel.Content() }
}
