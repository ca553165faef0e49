/*
 * Callback fired when a right-arrow list row is clicked, handing over both the clicked View and
 * that row's data.
 */
package jwa.or.jp.valnoria.others.model.data.viewdata;

import annotations3.EnumEntriesOptIn;

import android.view.View;

import kotlin.Metadata;

@Metadata
public interface ListItemRightArrowOnClickListener {
    void onItemClick(@EnumEntriesOptIn View view, @EnumEntriesOptIn ListItemRightArrowViewData item);
}
