/*
 * Renders the account settings body as one vertically scrolling column. It holds a header row (a
 * person icon, a label taking the remaining width, and a count at the right edge), then four
 * tappable rows, a divider, an outlined button and a small underlined gray text link. The first
 * row carries a Switch and the next three end in an arrow icon. Each tappable element forwards its
 * click to its own private handler in this object, and the Switch forwards its new checked state,
 * so renderContent only wires them.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppOutlineButton
import jwa.or.jp.valnoria.others.contents.base.ButtonType

/**
 * Keeps the handlers private beside the composable that binds them, so renderContent is the only
 * member reachable from outside this object.
 */
internal object AccountSettingBodyLambda {
  /**
   * Bound to the first row's clickable modifier; a tap on the Switch inside that row goes to
   * onNotificationToggle instead, since the Switch handles its own clicks.
   */
  private fun onFirstItemClick() {
  }

  /**
   * Bound to the second row, the first one that ends in an arrow icon.
   */
  private fun onSecondItemClick() {
  }

  /**
   * Bound to the third row, between the second and fourth arrow rows.
   */
  private fun onThirdItemClick() {
  }

  /**
   * Bound to the fourth row, the last one before the divider.
   */
  private fun onFourthItemClick() {
  }

  /**
   * Despite the name, bound to the gray underlined text under the button rather than to a fifth
   * row.
   */
  private fun onFifthItemClick() {
  }

  /**
   * Bound to the outlined button's click lambda.
   */
  private fun onTermsClick() {
  }

  /**
   * Receives the value the Switch reports on toggle, which is the opposite of the checked value it
   * was drawn with.
   */
  private fun onNotificationToggle(isChecked: Boolean) {
  }

  /**
   * Reads string resources and remembers scroll state, so it must be invoked from composition, as
   * the lambda in TenkijpIdAccountSettingSingletons does.
   */
  @Composable
  internal fun renderContent(innerPadding: PaddingValues) {
    // verticalScroll comes first, so the padding lies inside the scrolling content and scrolls
    // away with it; under the unbounded height that scrolling gives, fillMaxSize only fills the
    // width. Each row puts padding before clickable, so padded margins stay outside the tap area.
    Column(
      modifier = Modifier
        .verticalScroll(state = rememberScrollState())
        .padding(paddingValues = innerPadding)
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        Row(
          modifier = Modifier
            .padding(all = 16.dp),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          content = {
            Icon(
              imageVector = Icons.Default.Person,
              contentDescription = "user"
            )
            Text(
              text = "お天気" + stringResource(id = R.string.tenkijp_id_account_setting_user_label),
              modifier = Modifier
                .padding(start = 8.dp)
                .weight(weight = 1.0f)
            )
            Text(
              text = "1000" + stringResource(id = R.string.tenkijp_id_account_setting_count_label)
            )
          }
        )
        Divider()
        Row(
          modifier = Modifier
            .padding(
              start = 16.dp,
              top = 8.dp,
              end = 16.dp
            )
            .clickable(
              onClick = {
            onFirstItemClick()
          }
        ),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          content = {
            Text(
              text = stringResource(id = R.string.tenkijp_id_account_setting_first_item),
              modifier = Modifier
                .weight(weight = 1.0f)
                .align(alignment = Alignment.CenterVertically)
            )
            Switch(
              checked = true,
              onCheckedChange = {
                onNotificationToggle(
                  isChecked = it
                )
              }
            )
          }
        )
        Row(
          modifier = Modifier
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp
            )
            .clickable(
              onClick = {
            onSecondItemClick()
          }
        ),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          content = {
            Text(
              text = stringResource(id = R.string.tenkijp_id_account_setting_second_item),
              modifier = Modifier.weight(weight = 1.0f)
            )
            Icon(
              imageVector = Icons.Default.KeyboardArrowRight,
              contentDescription = "arrowRight"
            )
          }
        )
        Row(
          modifier = Modifier
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp
            )
            .clickable(
              onClick = {
            onThirdItemClick()
          }
        ),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          content = {
            Text(
              text = stringResource(id = R.string.tenkijp_id_account_setting_third_item),
              modifier = Modifier.weight(weight = 1.0f)
            )
            Icon(
              imageVector = Icons.Default.KeyboardArrowRight,
              contentDescription = "arrowRight"
            )
          }
        )
        Row(
          modifier = Modifier
            .padding(
              start = 16.dp,
              top = 8.dp,
              end = 16.dp,
              bottom = 16.dp
            )
            .clickable(
              onClick = {
            onFourthItemClick()
          }
        ),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
          content = {
            Text(
              text = stringResource(id = R.string.tenkijp_id_account_setting_fourth_item),
              modifier = Modifier.weight(weight = 1.0f)
            )
            Icon(
              imageVector = Icons.Default.KeyboardArrowRight,
              contentDescription = "arrowRight"
            )
          }
        )
        Divider()
        AppOutlineButton(
          stringResource(id = R.string.tenkijp_id_account_setting_button_label),
          ButtonType.Medium,
          {
            // Arguments here are positional: label, ButtonType.Medium, this click lambda, then the
            // modifier, so reordering them changes which parameter each fills.
            onTermsClick()
          },
          Modifier
            .padding(top = 16.dp)
            .align(alignment = Alignment.CenterHorizontally)
        )
        Text(
          text = stringResource(id = R.string.tenkijp_id_account_setting_link_label),
          modifier = Modifier
            .padding(top = 8.dp)
            .clickable(
              onClick = {
            onFifthItemClick()
          }
        )
            .align(alignment = Alignment.CenterHorizontally),
          color = Color.Gray,
          fontSize = 12.sp,
          textDecoration = TextDecoration.Underline
        )
      }
    )
  }
}
