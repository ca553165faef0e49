/*
 * Backs the debug screen: onResume is an empty hook the activity calls on each resume, onCleared
 * clears the disposable container, and onMenuNavigationClicked upserts the drawer-button
 * notification-dot flag as false into Room, running the write on the IO scheduler.
 */
package jwa.or.jp.valnoria.contents.viewdebug

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.flag.FlagEntity
import jwa.or.jp.valnoria.model.db.room.flag.FlagType

class ViewDebugViewModel(app: Application) : AndroidViewModel(app)  {

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // superでcompositeDisposableをclearしない場合はここで手動でclearする
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onResume(){
    }

    fun onMenuNavigationClicked() {
        // 通知ドットを非表示にしてDBを更新
        MyRoomDatabase.instance.flagDao.upsertAsCompletable(
            FlagEntity(FlagType.DRAWER_BUTTON_NOTIFICATION_DOT, false)
        )
            .subscribeOn(Schedulers.io())
            .subscribe()

    }

}
