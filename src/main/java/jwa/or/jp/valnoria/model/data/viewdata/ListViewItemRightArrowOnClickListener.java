/*
 * Callback contract that receives the clicked view and the right-arrow row data it belongs to.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import android.view.View;

import androidx.annotation.NonNull;

public interface ListViewItemRightArrowOnClickListener {

    void onItemClick(@NonNull View view, @NonNull ListViewItemRightArrowViewData viewData);
}
