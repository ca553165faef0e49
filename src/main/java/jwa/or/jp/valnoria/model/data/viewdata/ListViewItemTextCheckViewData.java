/*
 * Row data holding non-null text and a checked flag that can be changed through its setter.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import androidx.annotation.NonNull;

public interface ListViewItemTextCheckViewData {

    @NonNull
    String getText();

    boolean isChecked();
    void setChecked(boolean isChecked);
}
