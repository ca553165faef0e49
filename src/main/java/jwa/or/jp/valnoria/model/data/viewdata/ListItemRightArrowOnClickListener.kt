/*
 * Callback interface that receives the clicked View together with its ListItemRightArrowViewData
 * item.
 */
package jwa.or.jp.valnoria.model.data.viewdata

import android.view.View

interface ListItemRightArrowOnClickListener {
    fun onItemClick(view: View, item: ListItemRightArrowViewData)
}
