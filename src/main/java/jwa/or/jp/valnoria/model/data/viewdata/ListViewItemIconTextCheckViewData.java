/*
 * Row data with an icon resource, non-null text and a checked flag that callers can both read and
 * change.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public interface ListViewItemIconTextCheckViewData {
    @DrawableRes
    int getIconRes();
    void setIconRes(int resId);

    @NonNull
    String getText();

    boolean isChecked();
    void setChecked(boolean isChecked);
}
