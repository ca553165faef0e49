/*
 * Exposes loading state, an effective-date text and a remaining-count text as LiveData, filling
 * the two texts by collecting the hide-ads reward repository's flow in viewModelScope.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class RewardAdsDialogViewModel : ViewModel() {
	
	val isLoadingLive = MutableLiveData(false)
	private val effectiveDateFlow = MutableStateFlow("")
	val effectiveDateLive: LiveData<String> = effectiveDateFlow.asLiveData()
	/**
	 * Placeholder shown until the first non-null data arrives.
	 */
	private val countTextFlow = MutableStateFlow("--回")
	val countTextLive: LiveData<String> = countTextFlow.asLiveData()
	
	init {
		viewModelScope.launch {
			val rr = HideAdsRewardRepository.getInstance()
			val gedtuc = GetEffectiveDateTextUseCase(rr).also {
				rr.dataAsFlow.collect { e ->
					e ?: return@collect
					// The date text comes from the use case's execute on the same data; a count of
					// 3 then yields 7回.
					effectiveDateFlow.emit(it.execute(e))
					// remaining rewards this month, out of 10
					countTextFlow.emit("${10 - e.count}回")
				}
			}
		}
	}
	
}
