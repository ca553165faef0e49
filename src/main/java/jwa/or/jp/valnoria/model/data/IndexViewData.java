/*
 * Bindable state for one index tile: name, type, rank icon, link and click handler. The rank
 * setter builds a drawable name from the type's icon name and the clamped rank. The add-button
 * flag swaps in a fixed label and a plus icon. When a tile is built with a parent, each of its
 * property changes also calls the parent's notifyChange, so the parent's bindings refresh as a
 * whole.
 */
package jwa.or.jp.valnoria.model.data;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import jwa.or.jp.valnoria.MyApp;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.Utils;

import timber.log.Timber;

public class IndexViewData extends BaseObservable {
    private boolean isVisible = false;

    private boolean addButtonFlag = false;

    private String indexName = "---";

    private IndexesType indexType = null;

    /**
     * The default handler only logs, so a tap does nothing until setOnClickListener replaces it.
     */
    private View.OnClickListener onClickListener = view -> {
        Timber.d("onClickListener: 何もセットされていません");
    };

    private int rank = 0;

    private String url = "";

    private Drawable iconDrawable = Utils.getDrawableResource(R.drawable.indexes_none);

    public IndexViewData(boolean isVisible, String indexName, IndexesType indexType) {
        this.isVisible = isVisible;
        this.indexName = indexName;
        this.indexType = indexType;
    }

    /**
     * The callback fires once per notifyPropertyChanged, so a setter that calls other setters,
     * such as setRank, refreshes the parent several times.
     */
    public IndexViewData(final boolean isVisible, final String indexName, IndexesType indexType, IndexesViewData parentViewData) {
        this.isVisible = isVisible;
        this.indexName = indexName;
        this.indexType = indexType;

        this.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                parentViewData.notifyChange();
            }
        });

    }

    @Bindable
    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
        notifyPropertyChanged(61);
    }

    @Bindable
    public boolean isAddButtonFlag() {
        return addButtonFlag;
    }

    /**
     * Setting false only clears the flag; the label and icon set by an earlier true call stay
     * until they are changed explicitly.
     */
    public void setAddButtonFlag(boolean addButtonFlag) {
        this.addButtonFlag = addButtonFlag;
        if (addButtonFlag) {
            this.setIndexName("追加");
            this.setIconDrawable(Utils.getDrawableResource(R.drawable.indexes_plus));
        }
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
        notifyPropertyChanged(31);
    }

    @Bindable
    public IndexesType getIndexType() {
        return indexType;
    }

    public void setIndexType(IndexesType indexType) {
        this.indexType = indexType;
        notifyPropertyChanged(32);
    }

    @Bindable
    public int getRank() {
        return rank;
    }

    /**
     * ランクを数値指定する
     * 呼び出し先で IndexesType を設定しておかなければエラー
     * ０以下のランク値は indexes_0 を表示し、５より大きい値は５として扱う
     */
    @SuppressLint("DiscouragedApi")
    public void setRank(int rank) {
        // The two tests together reduce to rank >= 1. For example, 7 is clamped to 5 and loads
        // indexes_<icon name>_5, while -2 stores 0 and shows indexes_0.
        if ((rank != 0) && (1 <= rank)) {
            if (rank > 5) {
                rank = 5;
            }
            this.rank = rank;
            // アイコン名は indexes_<種別>_<ランク> の形式
            String resName = "indexes_" + indexType.getIconResName() + "_" + rank;
            // The drawable is looked up by name at runtime through getIdentifier with the app's
            // package, so renaming an icon breaks this lookup without any compile error.
            this.setIconDrawable(Utils.getDrawableResource(MyApp.Companion.getInstance().getResources()
                    .getIdentifier(resName, "drawable", MyApp.Companion.getInstance().getPackageName())));
        } else {
            this.rank = 0;
            this.setIconDrawable(Utils.getDrawableResource(R.drawable.indexes_0));
        }

        // This is sent after setIconDrawable's own notification, so icon listeners see the new
        // drawable before rank listeners run.
        notifyPropertyChanged(43);
    }

    public void setIconDrawable(Drawable drawable) {
        iconDrawable = drawable;
        notifyPropertyChanged(19);
    }

    @Bindable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(57);
    }

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(40);
    }
}
