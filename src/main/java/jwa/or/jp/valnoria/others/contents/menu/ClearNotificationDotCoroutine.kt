/*
 * Clears the notification dot by saving false through the FlagRepository interface into
 * NotificationDotFlagRepository, with no state of its own.
 */
package jwa.or.jp.valnoria.others.contents.menu

import jwa.or.jp.valnoria.others.model.repository.flag.FlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.NotificationDotFlagRepository
import kotlinx.coroutines.CoroutineScope

class ClearNotificationDotCoroutine {

    //  通知ドットをクリアする
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val repository: FlagRepository = NotificationDotFlagRepository
        repository.save(false)
    }
}
