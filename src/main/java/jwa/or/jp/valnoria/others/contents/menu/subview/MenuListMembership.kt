/*
 * Renders the membership header card at the top of a menu list in Compose, choosing a guest,
 * provisional-member or member variant from a MenuAccessLevel, and offers a plain row for a
 * maintenance message. Each tap first logs a select-content event through FirebaseManager and then
 * acts. The guest buttons and the member card each read a maintenance state from
 * MenuListScreenViewModel, and a non-null value opens a maintenance dialog with its message in
 * place of sign-up, sign-in or navigation. The member card opens the membership screen only when a
 * stored account identifier exists and otherwise starts sign-in. The provisional card hands a URL
 * string and a login flag to its navigation callback.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.MenuAccessLevel
import jwa.or.jp.valnoria.others.contents.menu.MenuListScreenViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import auth.storage.SecureAccountStorage
import app.dialog.AlertDialogFactory

/**
 * Shows the given message in a full-width row. Padding is applied before background, so the
 * rounded card-coloured box is inset 16dp on each side and 8dp from the top rather than filling
 * the padded area.
 */
@Composable
fun MaintenanceMode(message: String) {
    Row(modifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)
        .background(colorResource(AppResources.ColorIds.card_background), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(text = message,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/**
 * Guest card: an icon and title row above two buttons. Both buttons use weight(1f), so they split
 * the width equally, with 8dp of inner padding on each side of the gap.
 */
@Composable
fun MemberShipForGuest(
    activity: Activity, viewModel: MenuListScreenViewModel
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.card_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(AppResources.DrawableIds.membership_icon),
                    contentDescription = "", modifier = Modifier.size(44.dp)
                )
                Text(
                    text = stringResource(AppResources.StringIds.membership_guest_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Two events are sent, the button selection and then a browser transition tagged
                // with "register_page" under param2Key. Both are sent before the maintenance
                // check, so they are logged even when only the dialog appears.
                Button(
                    onClick = {
                        FirebaseManager.instance.sendSelectContentsEvent(
                            SelectContentParams.MENU_LIST_HEADER_MEMBERSHIP_REGISTER_BUTTON
                        )

                        // 画面遷移のイベントログ
                        FirebaseManager.instance
                            .sendSelectContentsEvent(
                                SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION,
                                bundleOf(Pair(SelectContentParams.MEMBERSHIP_BROWSER_TRANSITION.param2Key, "register_page"))
                            )

                        // Show the maintenance dialog instead of starting sign-up while under maintenance
                        viewModel.registerMaintenanceState.value?.let { state ->
                            AlertDialogFactory().createDialog(activity,
                                AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE)
                                .setMessage(state.message)
                                .show()
                        } ?: run {
                            // Reached only when registerMaintenanceState holds null, meaning no
                            // maintenance message is pending for registration.
                            viewModel.signUpStart()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    content = MenuListMembershipComposables.registerButtonLabel
                )
                // Login reads loginMaintenanceState, which is separate from the registration
                // state, so one flow can be blocked while the other still proceeds.
                OutlinedButton(
                    onClick = {
                        FirebaseManager.instance.sendSelectContentsEvent(
                            SelectContentParams.MENU_LIST_HEADER_MEMBERSHIP_LOGIN_BUTTON
                        )

                        viewModel.loginMaintenanceState.value?.let { state ->
                            AlertDialogFactory().createDialog(activity,
                                AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE)
                                .setMessage(state.message)
                                .show()
                        } ?: run {
                            // Reached only when loginMaintenanceState holds null; unlike
                            // registration, no browser-transition event is logged first.
                            viewModel.signInStart()
                        }
                    },
                    border = BorderStroke(1.dp, colorResource(AppResources.ColorIds.button_border)),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    content = MenuListMembershipComposables.outlinedButtonLabel
                )
            }
        }
    }
}

/**
 * Member card: the whole card is clickable, and its content depends on whether data is null. The
 * trailing icon signals that tapping opens further details.
 */
@Composable
fun MemberShipForMember(
    activity: Activity,
    viewModel: MenuListScreenViewModel,
    data: TenkijpIDUserData?,
    onNavigateToMembershipScreen: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)
            .clickable {
                // Logged on every tap, before the maintenance check decides what happens next.
                FirebaseManager.instance.sendSelectContentsEvent(
                    SelectContentParams.MENU_LIST_HEADER_MEMBERSHIP_NICKNAME_BUTTON
                )

                // A non-null membershipMaintenanceState stops both navigation and sign-in; its
                // message becomes the dialog text.
                viewModel.membershipMaintenanceState.value?.let { state ->
                    AlertDialogFactory().createDialog(activity,
                        AlertDialogFactory.DialogType.MEMBERSHIP_MAINTENANCE)
                        .setMessage(state.message)
                        .show()
                } ?: run {
                    // 会員用のプロフィール画面へ遷移する
                    if (SecureAccountStorage.getCurrentAccountIdentifier(
                            activity) != null) {
                        // A stored account identifier for this activity counts as being signed in,
                        // so the profile screen can be opened directly.
                        onNavigateToMembershipScreen()
                    } else {
                        // With no stored identifier, the tap falls back to sign-in even though
                        // this card was chosen for a member.
                        viewModel.signInStart()
                    }
                }
            },
        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.card_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(AppResources.DrawableIds.membership_icon),
                contentDescription = "", modifier = Modifier.size(44.dp)
            )
            // data only decides which layout is shown. The nickname text itself is read from
            // viewModel.userDataState, not from data.
            if (data != null) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                ) {
                    // When userDataState holds no value, nothing is appended for the name and only
                    // the suffix is displayed.
                    val nickname = viewModel.userDataState.value?.nickname ?: ""
                    // Builds one line of text: the nickname in bold 16sp directly followed by the
                    // suffix in light 12sp, both in the theme's onSurface colour.
                    Text(buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(nickname)
                        }
                        // The smaller, lighter style sets the suffix apart from the name while
                        // keeping it on the same line.
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light
                            )
                        ) {
                            append(stringResource(AppResources.StringIds.nickname_suffix))
                        }
                    })
                    // Caption at 10sp shown under the name line.
                    Text(text = stringResource(AppResources.StringIds.membership_caption), fontSize = 10.sp)
                }
            } else {
                // Shown when no user data was passed; it takes the same weight(1f) slot so the
                // trailing icon stays at the right edge.
                Text(
                    text = stringResource(AppResources.StringIds.membership_no_user), fontSize = 16.sp,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                )
            }
            // Trailing icon fixed at 16dp and tinted from resources.
            Icon(
                painter = painterResource(id = AppResources.DrawableIds.trailing_icon),
                contentDescription = "", modifier = Modifier.size(16.dp),
                tint = colorResource(id = AppResources.ColorIds.icon_tint)
            )
        }
    }
}

/**
 * Provisional-member card using the Card overload that takes onClick; its content comes from a
 * shared composable. No maintenance state is checked before navigating.
 */
@Composable
fun MemberShipForProvisionalMember(
    activity: Activity,
    viewModel: MenuListScreenViewModel,
    onNavigateToMembershipBrowserScreen: (screenName: String, loginFlag: Boolean) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
        onClick = {
            FirebaseManager.instance.sendSelectContentsEvent(
                SelectContentParams.MENU_LIST_HEADER_MEMBERSHIP_REQUIRE_REGISTRATION_BUTTON
            )
            onNavigateToMembershipBrowserScreen(
                activity.getString(AppResources.StringIds.url_setting_transfer),
                viewModel.userDataState.value != null
            )
        },
        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.card_background)),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        content = MenuListMembershipComposables.cardContent
    )
}

/**
 * Entry point that maps the access level to one card variant. state chooses the variant, while
 * data matters only for the member card.
 */
@Composable
fun Membership(
    activity: Activity,
    viewModel: MenuListScreenViewModel,
    state: MenuAccessLevel,
    data: TenkijpIDUserData?,
    onNavigateToMembershipScreen: () -> Unit,
    onNavigateToMembershipBrowserScreen: (String, Boolean) -> Unit
) {
    // The when is used as an expression with no else, so it must cover every MenuAccessLevel
    // value, and any new level needs a branch here. Each branch yields a lambda rather than
    // calling a composable directly.
    val content: @Composable () -> Unit = when(state) {
        // While loading, an empty lambda is used, so nothing takes up space in the list.
        MenuAccessLevel.Loading -> {
            { }
        }
        MenuAccessLevel.General -> {
            { MemberShipForGuest(activity, viewModel) }
        }
        // The browser callback is passed through only to this variant; the membership-screen
        // callback goes only to the member variant.
        MenuAccessLevel.ProvisionalMember -> {
            { MemberShipForProvisionalMember(activity,
                viewModel,
                onNavigateToMembershipBrowserScreen) }
        }
        MenuAccessLevel.Member -> {
            { MemberShipForMember(activity,
                viewModel, data, onNavigateToMembershipScreen) }
        }
    }
    // Calls the chosen lambda once, emitting the selected card, or nothing for Loading, at this
    // point in the composition.
    content()
}
