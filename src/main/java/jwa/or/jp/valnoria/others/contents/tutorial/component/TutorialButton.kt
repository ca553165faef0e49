/*
 * Renders a Material 3 button for tutorial screens. Its label takes the theme's titleMedium style,
 * converted by toThemeTextStyle, and sets it in bold onPrimary.
 */
package jwa.or.jp.valnoria.others.contents.tutorial.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.toThemeTextStyle

/**
 * チュートリアル画面で表示するボタンのコンポーザブル
 *
 * @param modifier Modifier
 * @param text String
 * @param onClick Function0<Unit>
 */
@Composable
fun TutorialButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Clicks and the caller's modifier pass straight through. The fixed padding of 24dp
    // horizontally and 12dp vertically replaces the button's default content padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        // contentPadding = ボタン内コンテンツの周囲に適用される余白を設定
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    ) {
        // style = テキストのスタイル設定
        val style = MaterialTheme.typography.titleMedium.toThemeTextStyle().copy(
            color = MaterialTheme.colorScheme.onPrimary, // テキストの色を設定
            fontWeight = FontWeight.Bold, // テキストの太さを設定
        )

        Text(
            text = text,
            style = style,
        )
    }
}
