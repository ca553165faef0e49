/*
 * Callback contract that receives the clicked view and the text-check row data behind it.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import android.view.View;

import androidx.annotation.NonNull;

public interface ListViewItemTextCheckOnClickListener {

    void onItemClick(@NonNull View view, @NonNull ListViewItemTextCheckViewData viewData);
}
