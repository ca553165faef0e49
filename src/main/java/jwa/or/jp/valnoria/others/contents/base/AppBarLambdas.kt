package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * AppBar で使用するラムダの定義.
 */
object AppBarLambdas {
    /** 空のコンテンツ (追加のアイコンやアクションなし の RowScope の ラムダ) */
    val emptyContentLambda: @Composable (RowScope.() -> Unit) = {
        // Do nothing.
    }

    /** 戻るアイコン の ラムダ */
    val backIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
        )
    }
}
