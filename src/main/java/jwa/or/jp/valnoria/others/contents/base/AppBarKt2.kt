/*
 * Draws the app's top bar: a Material 3 TopAppBar in primary color with onPrimary content, a
 * single-line centered title, an optional back button and caller-supplied actions. The title box,
 * back button and actions row each fill the bar's height, so their content lines up vertically.
 * The back icon and the default empty actions are private lambdas defined once at file level and
 * passed into the bar.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material 3 marks TopAppBar as experimental, so the opt-in is required; passing null for
 * onBackClick leaves the navigation slot empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    actions: @Composable (RowScope.() -> Unit) = emptyContentLambda,
    onBackClick: (() -> Unit)? = null
) {
    TopAppBar(
        title = {
            Box( modifier = Modifier.fillMaxHeight() ) {
                // Font padding is turned off so the glyphs, not the padded line box, are centered
                // in the full-height Box.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    // 長いタイトルは 1 行で省略表示する
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
            }
        },
        // onBackClick が有る時だけ戻るボタンを表示する
        navigationIcon = {
            if (onBackClick != null) {
                // onBackClick is a smart-cast non-null value here, so it is passed straight to
                // onClick.
                IconButton(
                    modifier = Modifier.fillMaxHeight(),
                    content = backIconLambda,
                    onClick = onBackClick
                )
            }
        },
        actions = {
            Row(Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                // The caller's actions run inside this Row, so every action item is vertically
                // centered in the bar.
                actions()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary, // ベースカラー
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary, // ナビゲーションアイコンの色
            titleContentColor = MaterialTheme.colorScheme.onPrimary, // タイトルフォントの色
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary // アクションアイコンの色
        )
    )
}

// actions の既定値
private val emptyContentLambda: @Composable (RowScope.() -> Unit) = {
    Row( Modifier.fillMaxWidth() ) {
    }
}

// 戻るボタンのアイコン
private val backIconLambda: @Composable (() -> Unit) = {
    Icon( Icons.AutoMirrored.Filled.ArrowBack, "back_to", Modifier.fillMaxHeight() )
}
