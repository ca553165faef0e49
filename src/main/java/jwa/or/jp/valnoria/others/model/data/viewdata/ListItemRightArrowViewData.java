/*
 * Contract for a right-arrow list row, whose only required datum is the title text it shows.
 */
package jwa.or.jp.valnoria.others.model.data.viewdata;

import annotations3.EnumEntriesOptIn;

import kotlin.Metadata;

/**
 * 画面に表示するリスト表示一つ分のデータ
 */
@Metadata
public interface ListItemRightArrowViewData {
    @EnumEntriesOptIn
    String getTitleText();
}
