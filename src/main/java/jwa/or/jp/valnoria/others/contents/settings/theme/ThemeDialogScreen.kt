/*
 * Shows a theme-selection dialog driven by the view model's state flow, with one radio button per
 * option that calls selectOption and an OK button that calls onOkClicked. The dialog closes itself
 * only once the state's isOkClicked flag turns true. Back press, outside taps and dismiss requests
 * call onDismissDialog directly. Screen tracking fires on every resume.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.AppRadioButton
import jwa.or.jp.valnoria.others.resources.AppStrings
import themedialog.labelResOf

@Composable
fun ThemeDialogScreen(
    viewModel: ThemeDialogViewModel = hiltViewModel(),
    onDismissDialog: () -> Unit,
) {
    val state = viewModel.getState().collectAsState()

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    // The effect is keyed on the flag, so it reruns whenever the flag changes, and dismissal waits
    // for the view model to report OK instead of happening in the click handler.
    LaunchedEffect(state.value.isOkClicked) {
        if (state.value.isOkClicked) onDismissDialog()
    }

    val title = stringResource(AppStrings.themeDialogTitle)
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )

    AppDialogDefault(
        title = title,
        properties = properties,
        onDismissRequest = onDismissDialog,
        confirmButton = DialogButton(
            text = "OK",
            onClick = { viewModel.onOkClicked() }
        ),
        content = {
            state.value.options.forEach { mode ->
                val label = stringResource(labelResOf(mode))
                // Selection is recomputed from state on each recomposition, and a mode is checked
                // only when it equals the state's selected value.
                val selected = state.value.selected == mode

                AppRadioButton(
                    text = label,
                    selected = selected,
                    onClick = { viewModel.selectOption(mode) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }
        }
    )
}
