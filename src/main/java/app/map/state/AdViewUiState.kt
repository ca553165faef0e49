/*
 * Immutable ad state: a hide-ads flag plus an optional request builder.
 */
package app.map.state

import com.google.android.gms.ads.admanager.AdManagerAdRequest

data class AdViewUiState(
    val isHideAds: Boolean = false,
    val adRequestBuilder: AdManagerAdRequest.Builder? = null,
)
