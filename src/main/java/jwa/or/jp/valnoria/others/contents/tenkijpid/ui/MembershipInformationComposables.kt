/*
 * Holds composable content for the membership and account screens. Each piece is stored as a
 * lambda value rather than declared as a function. Its receiver type matches the slot it fills:
 * RowScope for button content, LazyItemScope for items in a lazy list, ColumnScope for column
 * content, and no receiver for the info icon. The logout and keep-using lambdas supply the two
 * button labels of a logout choice. The header and spacer lambdas can be passed straight to a lazy
 * list's item calls.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources

/**
 * Each lambda is built once when the object is initialized and then shared by every caller. Text
 * labels are written inline, while colors and icons are read through AppResources IDs. The info
 * icon uses a fixed grey tint with no content description, and the card icon fills its parent
 * minus 4dp of padding.
 */
object MembershipInformationComposables {
    /**
     * Logout button content
     */
    val logoutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "はい、ログアウトします",
            color = colorResource(id = AppResources.ColorIds.logoutText),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Info icon content
     */
    val infoIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppResources.DrawableIds.infoIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(14.dp),
            tint = Color(0xFF949494)
        )
    }

    /**
     * Keep using button content
     */
    val keepUsingButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "いいえ、このまま利用します",
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Settings header item
     */
    val settingsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "各種設定・変更",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Spacer item
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(8.dp))
    }

    /**
     * Card icon content
     */
    val cardIconLambda: @Composable ColumnScope.() -> Unit = {
        Icon(
            painter = painterResource(id = AppResources.DrawableIds.cardIcon),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            tint = Color.Black
        )
    }

    /**
     * Members-only header item
     */
    val membersOnlyHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "メンバー限定コンテンツ",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
