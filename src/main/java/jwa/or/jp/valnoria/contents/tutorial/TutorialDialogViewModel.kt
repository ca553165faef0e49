/*
 * Holds no state; the dialog launches its flag save in viewModelScope.
 */
package jwa.or.jp.valnoria.contents.tutorial

import androidx.lifecycle.ViewModel

class TutorialDialogViewModel : ViewModel()
