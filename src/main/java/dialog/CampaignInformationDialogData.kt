/*
 * Parcelable image URL, title and message for a campaign dialog; Parcelize generates the parceling
 * code.
 */
package dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignInformationDialogData(
    val imageUrl: String,
    val title: String,
    val message: String,
) : Parcelable
