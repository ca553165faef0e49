/*
 * Persists the chosen theme mode, logs the repository's result alongside it, then applies that
 * same mode through the theme switcher.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme

import jwa.or.jp.valnoria.others.model.domain.app.ThemeSwitcher
import jwa.or.jp.valnoria.others.model.usecase.UseCase2
import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import app.theme.ThemeMode
import timber.log.Timber

class ClickOkButtonUseCase(
    private val repository: AppearanceStateRepository,
    private val themeSwitcher: ThemeSwitcher
) : UseCase2<ThemeMode, Unit> {
    override suspend fun invoke(param: ThemeMode) {
        val result = repository.update(param)
        Timber.d("ClickOkButtonUseCase result = $result param = $param")

        // This runs after the suspended update returns, whatever result it reported, because the
        // result is only logged.
        themeSwitcher.applyTheme(param)
    }
}
