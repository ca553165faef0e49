/*
 * Shows one prefecture's cities as a scrollable list with a sticky header per group, marking
 * checked cities and passing each tap to the view model. The view model drives the screen in three
 * ways. The items flow fills the list. The events flow carries one-shot navigation. Three state
 * flows decide which dialog is visible. An event is cleared only after it has been handled, and
 * the dialogs are composed after the Scaffold so they appear over the list.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.SectionHeaderItem
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The default view model comes from a factory built with the prefecture id and name in the
 * navigation args; viewModel() returns the instance already held by the current
 * ViewModelStoreOwner, so recomposition does not rebuild it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ForecastPointCitySelectionScreen(
    navController: NavController,
    args: ForecastPointCitySelectionFragmentArgs,
    model: ForecastPointCitySelectionViewModel = viewModel(factory = ForecastPointCitySelectionViewModel.Factory(args.prefId, args.prefName, LocalContext.current.getApplication())),
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts as an empty map, so the list draws nothing until the view model's first emission.
    val items by model.items.collectAsState(emptyMap())
    // Keyed on Unit, so the effect starts once when the screen enters composition; the launched
    // child coroutine is cancelled when it leaves.
    LaunchedEffect(Unit) {
        launch {
            // Drops Nothing events, which are never acted on.
            model.events.filter {
                it !is ForecastPointCitySelectionViewModel.Event.Nothing
            }.collectLatest {
                // collectLatest cancels any handling still running when a newer event arrives.
                when {
                    it !is ForecastPointCitySelectionViewModel.Event.Nothing -> {
                        when (it) {
                            is ForecastPointCitySelectionViewModel.Event.OpenForecastFragment -> {
                                val action =
                                    ForecastPointCitySelectionFragmentDirections.actionForecastPointCitySelectionToForecastFragment()
                                navController.navigate(action)
                            }
                        }
                    }
                }
                // Runs after every event that passed the filter, whether or not the inner when
                // matched it.
                model.clearEvents()
            }
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
        ) {
            // Each map entry adds one sticky header and then one row per city; for example, two
            // entries holding 3 and 2 cities give 2 headers and 5 rows, in the map's iteration
            // order.
            items.forEach { entry ->
                stickyHeader {
                    // A null group key is shown as a header with empty text.
                    SectionHeaderItem(text = entry.key ?: "")
                }
                // No key is given, so rows are identified by position within the group; a null
                // contentType puts every row in the same reuse pool.
                items(
                    count = entry.value.size,
                    contentType = { null },
                    itemContent = { index ->
                        entry.value[index].let { item ->
                            ForecastPointCityItem(item, { model.onItemClicked(item) })
                        }
                    },
                )
            }
        }
    }
    // The OK button's navigation to the registration screen is supplied here, which keeps
    // navigation out of the dialog itself.
    LimitAlertDialog(
        model,
    ) {
        val action =
            ForecastPointCitySelectionFragmentDirections.actionForecastPointCitySelectionToForecastPointRegistration()
        navController.navigate(action)
    }
    ItemUnRegisteredDialog(
        viewModel = model,
    )
    ItemRegisteredDialog(
        viewModel = model,
    )
}

@Composable
fun LimitAlertDialog(
    viewModel: ForecastPointCitySelectionViewModel,
    onNavigateToForecastPointRegistration: () -> Unit,
) {
    // Reads the flag as state, so the dialog appears and disappears as the view model flips it.
    if (viewModel.isLimitReachedDialog.collectAsState().value) {
        // Back press and outside taps are disabled, leaving the button or the dialog's own dismiss
        // callback as the only ways out.
        val properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        // The message inserts registerLimit; a limit of 10 shows 10 as the maximum count and asks
        // the user to delete a registered point before adding a new one.
        AppDialogDefault(
            title = "登録地点数が上限に達しています。",
            message = "最大登録数は${viewModel.registerLimit}件です。\n新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。",
            positiveButton = DialogButton(text = "OK", onClick = { onNavigateToForecastPointRegistration() }),
            onDismissListener = { viewModel.onHideLimitDialog() },
            properties = properties,
        )
    }
}

@Composable
fun ForecastPointCityItem(
    item: ForecastPointCitySelectionViewModel.ItemViewData,
    onClick: () -> Unit,
) {
    // A 48dp row whose whole surface is clickable with a ripple; the interaction source is
    // remembered per row, so it survives recomposition.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all leftover width, which pushes the check mark to the right
        // edge.
        Text(
            text = item.title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium.primaryText()
        )
        // The check image is decorative, so it has no content description, and it is drawn only
        // for checked items.
        if (item.isChecked) {
            Image(
                modifier = Modifier.padding(end = 8.dp),
                painter = painterResource(id = jwa.or.jp.valnoria.others.R.drawable.img_check),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ItemUnRegisteredDialog(viewModel: ForecastPointCitySelectionViewModel) {
    // A non-null value is the city that was just removed and is what shows the dialog; a null
    // value hides it.
    viewModel.isItemUnRegisteredDialog.collectAsState().value?.let {
        val properties =
            DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        // Continue and dismiss both call onHideUnregisteredDialog, while the confirm button calls
        // onUnRegistrationConfirm instead.
        AppDialogDefault(
            title = "地点を削除しました",
            messageAnnotated = buildAnnotatedString {
                // Only the city name uses the attention color; the rest of the sentence keeps the
                // default style.
                withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(it.jisName) }
                append("を削除しました。\n登録・削除を続けますか。")
            },
            positiveButton = DialogButton(
                text = "続ける",
                onClick = { viewModel.onHideUnregisteredDialog() }),
            negativeButton = DialogButton(
                text = "確認する",
                onClick = { viewModel.onUnRegistrationConfirm() }),
            onDismissListener = { viewModel.onHideUnregisteredDialog() },
            properties = properties,
        )
    }
}

@Composable
fun ItemRegisteredDialog(viewModel: ForecastPointCitySelectionViewModel) {
    // Same pattern as the removal dialog, but the value also supplies amedasName, the nearest
    // observation point, which is highlighted too.
    viewModel.isItemRegisteredDialog.collectAsState().value?.let {
        val properties =
            DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        // Continue and dismiss both call onHideRegisteredDialog, while the confirm button calls
        // onRegistrationConfirm.
        AppDialogDefault(
            title = "地点を登録しました",
            messageAnnotated = buildAnnotatedString {
                withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(it.jisName) }
                append("を登録しました。\n最寄りの観測点は")
                withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(it.amedasName) }
                append("になります。")
            },
            positiveButton = DialogButton(
                text = "続ける",
                onClick = { viewModel.onHideRegisteredDialog() }),
            negativeButton = DialogButton(
                text = "確認する",
                onClick = { viewModel.onRegistrationConfirm() }),
            onDismissListener = { viewModel.onHideRegisteredDialog() },
            properties = properties,
        )
    }
}
