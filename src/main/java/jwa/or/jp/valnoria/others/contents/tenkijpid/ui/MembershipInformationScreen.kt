/*
 * Renders a member account screen in Jetpack Compose: a summary card with name, balance and
 * register and login buttons, optional navigation and maintenance rows, logout and withdraw rows,
 * a contact link and a blocking loading overlay. MembershipInformationScreenView is the entry
 * point. It reads several flows from MembershipInformationViewModel, turns one-shot flags and
 * status codes into alert dialogs or navigation through LaunchedEffect blocks, and sends every tap
 * back to a view model method. The smaller composables render only what they are given and forward
 * clicks. The current Activity is attached to the view model during composition and again on each
 * resume, and is also passed to the exit, logout and withdraw calls.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import app.resources2.AccountStateHolder
import android.app.Activity
import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.AppOutlineButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.TextLinkButton
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Builds the member summary card: a fixed icon and description on the left, and the name, two
 * balance rows and register and login buttons on the right. A null state fills every text slot
 * with an empty string instead of hiding the sections, so the card keeps its layout before data
 * arrives.
 */
@Composable
private fun MembersCard(
  state: MembershipInformationViewModel.BalanceState?,
  onClickPoint: () -> Unit,
  onClickHistory: () -> Unit,
  onClickRegister: () -> Unit,
  onClickLogin: () -> Unit
) {
  Card(
      modifier = Modifier.fillMaxWidth(),
      elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
      colors = CardDefaults.cardColors(
          containerColor = colorResource(R.color.surfaceColor)
      ),
  ) {
    // IntrinsicSize.Min makes the row as tall as its taller column, so both columns share one
    // height.
    Row(
        modifier = Modifier
          .background(color = colorResource(R.color.cardColor))
          .padding(16.dp)
          .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
      Column(
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        Image(
            modifier = Modifier.size(80.dp),
            painter = painterResource(R.drawable.membershipIcon),
            contentDescription = "membershipicon"
        )
        Text(
            text = stringResource(R.string.membershipDescription),
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Light,
        )
      }
      // weight(1f) gives this column all the width left after the icon column and the 16dp gap.
      Column(
          modifier = Modifier.weight(1f),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        MemberNameSection(
            modifier = Modifier.fillMaxWidth(),
            name = state?.title ?: ""
        )
        PointAndCoinSection(
            modifier = Modifier.fillMaxWidth(),
            points = state?.subtitle ?: "",
            coins = state?.points ?: "",
            onClickPoint = onClickPoint,
            onClickHistory = onClickHistory
        )

        // The register and login buttons are shown whatever the state is, each 40dp tall and as
        // wide as the column minus 16dp on each side.
        Column(
          modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          AppOutlineButton(
              modifier = Modifier
                  .fillMaxWidth()
                  .height(40.dp),
              text = stringResource(R.string.registerButtonLabel),
              margin = MarginSize.Medium,
              onClick = onClickRegister
          )
          AppFilledButton(
              modifier = Modifier
                  .fillMaxWidth()
                  .height(40.dp),
              text = stringResource(R.string.loginButtonLabel),
              margin = MarginSize.Medium,
              onClick = onClickLogin
          )
        }
      }
    }
  }
}

/**
 * The default view model argument is built by a factory from the application context, so callers
 * normally pass only the navigation lambdas. The four callbacks are called only from effects,
 * dialog callbacks and taps.
 */
@Composable
fun MembershipInformationScreenView(
    viewModel: MembershipInformationViewModel =
        viewModel(factory = MembershipInformationViewModel.Factory(
            LocalContext.current.applicationContext as Application
        )),
    onNavigateToMembershipBrowserScreen: (String, String) -> Unit,
    onNavigateToForecastScreen: () -> Unit,
    onNavigateToEltavikNavGraph: () -> Unit,
    onBack: () -> Unit
) {
  // LocalActivity is nullable, and this cast throws if the screen is not hosted in an Activity.
  val activity = LocalActivity.current as Activity
  val lifecycleOwner = LocalLifecycleOwner.current
  val scope = rememberCoroutineScope()
  // Runs on every recomposition, not just once; the ON_RESUME effect below repeats it when the
  // screen returns to the foreground.
  viewModel.attach(activity)

  // collectAsState() with no initial value exists only for StateFlow, so these flows always carry
  // a current value of their own.
  val uiState by viewModel.uiStateFlow().collectAsState()
  val data by viewModel.userDataFlow().collectAsState()
  val shouldRefresh by viewModel.shouldRefreshFlow().collectAsState()
  val shouldNavigateBack by viewModel.shouldNavigateBackFlow().collectAsState()
  // These two need an explicit initial value, so they are plain Flows and read as false and null
  // until their first emission.
  val isLoading by viewModel.isLoadingFlow().collectAsState(initial = false)
  val maintenanceInformation by viewModel.maintenanceInfoFlow()
      .collectAsState(initial = null)
  val authFailed by viewModel.authFailedFlow().collectAsState()
  val memberInfoError by viewModel.memberInfoErrorFlow().collectAsState()

  // Keyed on Unit, this collector starts once when the screen enters composition and is cancelled
  // when it leaves, so events emitted while the screen is gone are not handled here. NavigateBack
  // finishes the whole Activity instead of calling onBack, and any other event type is ignored.
  LaunchedEffect(key1 = Unit) {
    viewModel.eventFlow().collect { event ->
      when (event) {
        is MembershipInformationViewModel.MembershipEvent.NavigateToBrowser ->
          onNavigateToMembershipBrowserScreen(event.url, event.title)
        is MembershipInformationViewModel.MembershipEvent.NavigateToForecast -> onNavigateToForecastScreen()
        MembershipInformationViewModel.MembershipEvent.NavigateBack -> activity.finish()
        else -> Unit
      }
    }
  }

  // Re-runs each time the user data changes; null data shows nothing. DEFAULT and SUCCESS show
  // nothing. OBJECT_ID_NOT_FOUND shows the member-info error dialog, whose callback exits
  // membership. Every other code shows the same dialog type but leaves through onBack. For
  // example, a status code matching none of these three goes to the else branch.
  LaunchedEffect(key1 = data) {
    data?.let {
      when (it.statusCode) {
        TenkijpIdStatusCode.DEFAULT.code, TenkijpIdStatusCode.SUCCESS.code -> return@let
        TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code -> {
          AlertDialogFactory().createDialog(
              activity,
              AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
          ) {
            viewModel.exitMembership(activity)
          }.show()
        }
        else -> {
          AlertDialogFactory().createDialog(
              activity,
              AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR,
              onBack
          ).show()
        }
      }
    }
  }

  // Keyed on the flag, so the dialog appears when authFailed turns true. If the flag stays true,
  // the effect does not run again and no second dialog is shown. The single button exits
  // membership.
  LaunchedEffect(key1 = authFailed) {
    if (authFailed) {
      AlertDialogFactory()
          .createDialog(activity, AlertDialogFactory.DialogType.DEFAULT)
          .setTitle("認証エラー")
          .setMessage("認証に失敗しました。\n再度ログインしてください。")
          .setPositiveButton("OK") { _, _ -> viewModel.exitMembership(activity) }
          .show()
    }
  }

  // Same pattern as the auth effect, but the dialog's callback goes back through onBack instead of
  // exiting membership.
  LaunchedEffect(key1 = memberInfoError) {
    if (memberInfoError) {
      AlertDialogFactory().createDialog(
          activity,
          AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
      ) { onBack() }.show()
    }
  }

  // The account state holder is enabled before navigating, so the forecast screen is reached with
  // it already set.
  LaunchedEffect(key1 = shouldRefresh) {
    if (shouldRefresh) {
      AccountStateHolder.setEnabled(true)
      onNavigateToForecastScreen()
    }
  }

  // This flag leads to exitMembership, while the NavigateBack event above finishes the Activity;
  // the two back paths are handled differently.
  LaunchedEffect(key1 = shouldNavigateBack) {
    if (shouldNavigateBack) viewModel.exitMembership(activity)
  }

  // Fires on every ON_RESUME, including the first, and re-attaches the Activity before telling the
  // view model to resume.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    viewModel.attach(activity)
    viewModel.onResume()
  }

  AppTheme {
    Surface {
      Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {

        // Each of the four card taps maps to one view model method; the card holds no state of its
        // own.
        MembersCard(
            state = uiState.balanceState,
            onClickPoint = { viewModel.point() },
            onClickHistory = { viewModel.pointhistory() },
            onClickRegister = { viewModel.register() },
            onClickLogin = { viewModel.login() }
        )

        // This row appears only when the view model supplies a target, and a click hands that same
        // target back.
        uiState.navigationTarget?.let { target ->
          MemberShipItem(
              icon = null,
              title = target.title,
              onClick = { viewModel.onNavigationTargetClick(target) }
          )
        }

        // The logout row raises a remember'd flag that shows SignOutDialog; the withdraw row
        // withdraws at once. Each tap is logged first.
        var showSignOutDialog by remember { mutableStateOf(false) }
        MemberShipItem(icon = null, title = "ログアウト", onClick = {
          FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_LOGOUT_BUTTON)
          showSignOutDialog = true
        })
        MemberShipItem(icon = null, title = "退会", onClick = {
          FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_INFO_WITHDRAW_BUTTON)
          viewModel.unSubscribe(activity)
        })
        // Always composed, but it renders nothing while the flag is false. Dismissing clears the
        // flag, so the next logout tap opens it again.
        SignOutDialog(data, showSignOutDialog, { showSignOutDialog = false }, viewModel)

        // fillMaxSize takes the height left below the rows, and the weighted Spacer pushes the
        // contact link to the bottom right corner.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
          Spacer(modifier = Modifier.weight(1f))
          TextLinkButton(
              modifier = Modifier.align(Alignment.End),
              text = stringResource(R.string.contactLabel),
              onClick = viewModel::goToFeedbackPage
          )
        }
      }

      // A Material3 Surface places its children in a Box, so this column overlays the main one.
      // The weighted Spacer drops the maintenance row to the bottom edge. The row shows only while
      // maintenanceOpen is true, with an empty title if no maintenance info has arrived yet.
      Column {
        Spacer(modifier = Modifier.weight(1f))
        if (uiState.maintenanceOpen) {
          MemberShipItem(
              icon = painterResource(R.drawable.infoIcon),
              title = maintenanceInformation?.message ?: "",
              onClick = onNavigateToEltavikNavGraph
          )
        }
      }

      // An empty full-size dialog that ignores back presses, outside taps and dismiss requests, so
      // it blocks all input to the screen until isLoading turns false.
      if (isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
          Box(modifier = Modifier.fillMaxSize())
        }
      }
    }
  }
}

/**
 * Draws the logout confirmation as a centered card with a round close button over its top edge,
 * and composes nothing while visible is false. The logout button passes the member id and the
 * whole user data to the view model; if data is null, both are null. The logout button does not
 * close the dialog itself.
 */
@Composable
fun SignOutDialog(
    data: TenkijpIDUserData?,
    visible: Boolean,
    onDismiss: () -> Unit,
    viewModel: MembershipInformationViewModel
) {
  val activity = LocalActivity.current as Activity
  if (visible) {
    // Back presses and outside taps call onDismiss directly, so they close the dialog without the
    // analytics event that the close button sends.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
          Box(
              modifier = Modifier.fillMaxSize(),
              contentAlignment = Alignment.Center
          ) {
            Box {
              Card(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(horizontal = 8.dp, vertical = 32.dp),
                  shape = RoundedCornerShape(8.dp),
                  colors = CardDefaults.cardColors(
                      containerColor = colorResource(R.color.cardColor)
                  ),
              ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = "ログアウト",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.W700
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom
                ) {
                  Button(
                      onClick = {
                        viewModel.logout(activity, data?.memberId, data)
                      }
                  ) {
                    Text(text = "ログアウト")
                  }
                }
              }

              // Aligned to the top end of the enclosing Box. The card above has 32dp of vertical
              // padding, so this 24dp button, placed 16dp from the top, spans 16dp to 40dp and
              // sits across the card's top edge. A 32dp corner radius on a 24dp square is clamped
              // to 12dp, which makes the button a circle.
              Card(
                  modifier = Modifier
                      .align(Alignment.TopEnd)
                      .padding(top = 16.dp)
                      .size(24.dp)
                      .clickable {
                        // The event is logged before onDismiss, so it is sent even though the
                        // dialog is removed right after.
                        FirebaseManager.instance.sendSelectContentsEvent(
                            SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CLOSE_BUTTON
                        )

                        onDismiss()
                      },
                  shape = RoundedCornerShape(32.dp),
                  colors = CardDefaults.cardColors(
                      containerColor = Color.White
                  ),
                  elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                  content = {
                    Icon(
                        painter = painterResource(R.drawable.closeIcon),
                        contentDescription = null
                    )
                  }
              )
            }
          }
        }
    )
  }
}

/**
 * Shows two value rows and a history link, aligned to the start. Only the first row has an info
 * button, which calls onClickPoint. The history link is pushed to the right edge by
 * align(Alignment.End).
 */
@Composable
private fun PointAndCoinSection(
    modifier: Modifier = Modifier,
    points: String,
    coins: String,
    onClickPoint: () -> Unit,
    onClickHistory: () -> Unit
) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
  ) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
          modifier = Modifier.size(18.dp),
          painter = painterResource(R.drawable.pointIcon),
          contentDescription = null,
          tint = MaterialTheme.colorScheme.onSurface
      )
      // alignByBaseline on this text and the label after it puts the 16sp value and the 12sp label
      // on one baseline despite their different sizes.
      Text(
          modifier = Modifier
              .padding(start = 8.dp)
              .alignByBaseline(),
          text = points,
          color = MaterialTheme.colorScheme.primary,
          fontSize = 16.sp,
          fontWeight = FontWeight.W600
      )
      Text(
          modifier = Modifier
              .padding(start = 2.dp)
              .alignByBaseline(),
          text = stringResource(R.string.pointsLabel),
          color = MaterialTheme.colorScheme.onSurface,
          fontSize = 12.sp,
          fontWeight = FontWeight.W300
      )
      // Sized 18dp to match the leading icon of the row.
      IconButton(
          modifier = Modifier
              .padding(start = 2.dp)
              .size(18.dp),
          onClick = onClickPoint,
          content = {
            Icon(
                painter = painterResource(R.drawable.infoIcon),
                contentDescription = null
            )
          },
      )
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
          modifier = Modifier.size(18.dp),
          painter = painterResource(R.drawable.coinIcon),
          contentDescription = null,
          tint = MaterialTheme.colorScheme.onSurface
      )
      Text(
          modifier = Modifier
              .padding(start = 8.dp)
              .alignByBaseline(),
          text = coins,
          color = MaterialTheme.colorScheme.primary,
          fontSize = 16.sp,
          fontWeight = FontWeight.W600
      )
      Text(
          modifier = Modifier
              .padding(start = 2.dp)
              .alignByBaseline(),
          text = stringResource(R.string.coinsLabel),
          color = MaterialTheme.colorScheme.onSurface,
          fontSize = 12.sp,
          fontWeight = FontWeight.W300
      )
    }
    TextLinkButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(R.string.pointHistoryLabel),
        onClick = onClickHistory
    )
  }
}

/**
 * Builds one Text from two spans: the name in 18sp semi-bold, followed directly by the member-name
 * label in 12sp light weight, with no separator. An empty name leaves only the label.
 */
@Composable
private fun MemberNameSection(
    modifier: Modifier = Modifier,
    name: String
) {
  Text(
      modifier = modifier,
      text = buildAnnotatedString {
        withStyle(style = SpanStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W600,
            fontSize = 18.sp
        )) {
          append(text = name)
        }
        withStyle(style = SpanStyle(
          color = MaterialTheme.colorScheme.onSurface,
          fontWeight = FontWeight.W300,
          fontSize = 12.sp
        )) {
          append(text = stringResource(R.string.memberNameLabel))
        }
      }
  )
}

/**
 * A reusable tappable row of fixed 64dp height: an optional icon, a bold title in the remaining
 * width, and a trailing arrow. A null icon drops both the image and its 8dp spacer, so the title
 * starts right at the 16dp padding.
 */
@Composable
internal fun MemberShipItem(
    icon: Painter?,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  Card(
      modifier = modifier
          .fillMaxWidth()
          .height(64.dp)
          .clickable(onClick = onClick),
      shape = RoundedCornerShape(8.dp),
      colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.background
      ),
      elevation = CardDefaults.cardElevation(4.dp),
  ) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

      icon?.let {
        Image(
            modifier = Modifier.size(32.dp),
            painter = it,
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(8.dp))
      }

      // weight(1f) keeps the arrow pinned to the right edge, however short or long the title is.
      Text(
          modifier = Modifier.weight(1f),
          text = title,
          style = MaterialTheme.typography.bodyMedium.withTextColor(),
          fontWeight = FontWeight.Bold
      )

      Spacer(modifier = Modifier.size(16.dp))

      // Color.Unspecified leaves the drawable's own colors as they are instead of tinting the
      // arrow with the content color.
      Icon(
          modifier = Modifier.size(24.dp),
          painter = painterResource(R.drawable.arrowIcon),
          contentDescription = null,
          tint = Color.Unspecified
      )
    }
  }
}
