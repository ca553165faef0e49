/*
 * Callback contract that receives the clicked view together with the icon-text-arrow row data it
 * shows.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import android.view.View;

import androidx.annotation.NonNull;

public interface ListViewItemIconTextArrowOnClickListener {

    void onItemClick(@NonNull View view, @NonNull ListViewItemIconTextArrowViewData viewData);
}
