/*
 * Fetches warning data for the fixed pointData through a repository and publishes it, its body
 * text and an error message as LiveData. update() starts the fetch on viewModelScope and runs it
 * on the IO dispatcher, so every result is posted with postValue rather than set directly.
 */
package jwa.or.jp.valnoria.contents.warn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.WarnData
import jwa.or.jp.valnoria.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.model.repository.data.WarnDataRepositoryImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 警報・注意報画面のViewModel
 */
class WarnViewModel(val pointData: PointData) : ViewModel() {

    /**
     * The repository is created here by each ViewModel rather than passed in.
     */
    private val warnDataRepository: WarnDataRepository = WarnDataRepositoryImpl()

    private val _networkErrorSnackBarTextLive = MutableLiveData<String>("")
    val networkErrorSnackBarTextLive: LiveData<String>
        get() = _networkErrorSnackBarTextLive

    private val _warnDataLive = MutableLiveData<WarnData>()
    val warnDataLive: LiveData<WarnData>
        get() = _warnDataLive

    private val _bodyLive = MutableLiveData<String>("")
    val bodyLive: LiveData<String>
        get() = _bodyLive

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * データ更新
     */
    fun update() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateWarnData()
            }
        }
    }

    /**
     * WarnDataの更新
     */
    suspend fun updateWarnData() {
        // runCatching turns any throwable from the repository into the failure branch, so the
        // launched coroutine does not crash on a failed fetch.
        runCatching {
            warnDataRepository.getWarnData(pointData)
        }.onSuccess { result ->
            _warnDataLive.postValue(result.second)
            _bodyLive.postValue(result.second.body)
        }.onFailure { throwable ->
            Timber.e(throwable, "updateWarnData() ")
            _networkErrorSnackBarTextLive.postValue("警報注意報情報の取得に失敗しました")
        }
    }

    /**
     * Puts back the initial empty text after the error message has been shown.
     */
    fun clearNetworkErrorSnackBarTextLive() {
        _networkErrorSnackBarTextLive.postValue("")
    }
}
