package app.ui.util

import com.google.android.material.snackbar.Snackbar

// Currently applies no styling.
fun Snackbar.styleSnackbar() {
}
