package jwa.or.jp.valnoria.others.data.repository.config

import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.ButtonSettingsManager
import jwa.or.jp.valnoria.others.model.repository.config.ButtonSettingsRepository

/**
 * [ButtonSettingsRepositoryImpl] は [ButtonSettingsManager] を保持するボタン設定のリポジトリです。
 */
class ButtonSettingsRepositoryImpl(
    private val buttonSettingsManager: ButtonSettingsManager,
) : ButtonSettingsRepository
