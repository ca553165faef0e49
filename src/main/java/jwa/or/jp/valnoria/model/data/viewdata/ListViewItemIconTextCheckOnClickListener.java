/*
 * Callback contract that receives the clicked view and the icon-text-check row data bound to it.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import android.view.View;

import androidx.annotation.NonNull;

public interface ListViewItemIconTextCheckOnClickListener {

    void onItemClick(@NonNull View view, @NonNull ListViewItemIconTextCheckViewData viewData);
}
