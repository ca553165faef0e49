/*
 * Row data for a text-and-check list whose checked state is mutable, so a click handler can flip
 * it with setChecked.
 */
package jwa.or.jp.valnoria.others.model.data.viewdata;

import annotations3.EnumEntriesOptIn;

import kotlin.Metadata;

@Metadata
public interface ListViewItemTextCheckViewData {
    @EnumEntriesOptIn
    String getText();

    boolean isChecked();

    void setChecked(boolean checked);
}
