/*
 * Bindable view state for one chart tab: an icon, a label and a selected flag. Selecting drives
 * both colors between two fixed values, so the icon and the text match the selection. Each setter
 * stores the value and then notifies its binding field. Equality covers all five fields.
 */
package jwa.or.jp.valnoria.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.Utils;

/**
 * Data Bindingしたtabデータを扱うViewModelクラス
 */
public class ChartTabViewData extends BaseObservable
{
    /**
     * Both colors are resolved once, when the class is initialized, and every tab shares them.
     */
    private static final int SELECTED_COLOR = Utils.getColorResource(R.color.material_primary_light_text);
    private static final int UNSELECTED_COLOR = Utils.getColorResource(R.color.material_disabled_light_text);
    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Colors are set before the selection notification, so listeners of either color fire first.
     * For example, setSelect(true) sends three notifications in order: icon color, text color,
     * then selection.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (isSelect) {
            setIconColor(SELECTED_COLOR);
            setTextColor(SELECTED_COLOR);
        } else {
            setIconColor(UNSELECTED_COLOR);
            setTextColor(UNSELECTED_COLOR);
        }
        notifyPropertyChanged(44);
    }


    @Bindable
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(53);
    }

    @Bindable
    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        notifyPropertyChanged(18);
    }

    @Bindable
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(54);
    }

    private boolean isSelect = false;

    private int iconResId = R.drawable.transparency;

    private String text = "";

    /**
     * Starts unselected, which matches isSelect being false. If setIconColor or setTextColor is
     * called directly, the colors can differ from the flag until the next setSelect.
     */
    private int textColor = UNSELECTED_COLOR;

    private int iconColor = UNSELECTED_COLOR;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChartTabViewData)) return false;
        ChartTabViewData that = (ChartTabViewData) o;
        // Text is compared with Objects.equals, so a null text equals only another null text.
        // hashCode hashes the same five fields, which keeps it consistent with equals.
        return isSelect == that.isSelect &&
                iconResId == that.iconResId &&
                iconColor == that.iconColor &&
                textColor == that.textColor &&
                Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isSelect, iconResId, text, iconColor, textColor);
    }
}
