/*
 * Row data that supplies nothing but a non-null title string.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import androidx.annotation.NonNull;

public interface ListViewItemRightArrowViewData {

    @NonNull
    String getTitleText();
}
