/*
 * Carries the inputs for the acquired-status request; yearMonth may be null.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

data class SugotokuRewardAcquiredStatusApiParams(
        val contentSelectionId: String,
        val yearMonth: String?,
) : ApiData
