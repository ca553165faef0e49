/*
 * Read access to a list row's icon resource and text, where the icon can be replaced through a
 * setter.
 */
package jwa.or.jp.valnoria.model.data.viewdata;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public interface ListViewItemIconTextArrowViewData {
    @DrawableRes
    int getIconRes();
    void setIconRes(int resId);

    @NonNull
    String getText();
}
