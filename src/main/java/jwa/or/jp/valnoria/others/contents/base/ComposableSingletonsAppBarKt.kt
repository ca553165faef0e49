/*
 * Holds two app bar lambdas that are shared across the app: an actions slot that draws nothing and
 * a navigation icon showing the filled back arrow.
 */
@file:Suppress("UnusedReceiverParameter", "TopLevelComposableFunctionWithScope")
@file:JvmName("ComposableSingletonsAppBarKt")

package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * As a top-level val, this is created once, and every bar that uses it gets the same instance.
 */
internal val appBarEmptyActions: @Composable RowScope.() -> Unit = {}

/**
 * A null contentDescription gives the icon no accessibility label.
 */
internal val appBarBackIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
  }
