/*
 * Click callback for a text-and-check list row; either argument may arrive null, so handlers must
 * check both.
 */
package jwa.or.jp.valnoria.others.model.data.viewdata;

import annotations3.Nullable;

import android.view.View;

import kotlin.Metadata;

@Metadata
public interface ListViewItemTextCheckOnClickListener {
    void onItemClick(@Nullable View view, @Nullable ListViewItemTextCheckViewData item);
}
