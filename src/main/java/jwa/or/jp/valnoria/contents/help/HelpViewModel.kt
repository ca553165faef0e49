/*
 * Holds no state or logic; the help screen binds it to its layout as viewModel.
 */
package jwa.or.jp.valnoria.contents.help

import androidx.lifecycle.ViewModel

/**
 * ヘルプ画面のViewModel
 */
class HelpViewModel : ViewModel() {
    /* ライフサイクル **************************************************************************/
    override fun onCleared() {
        super.onCleared()
    }
}
