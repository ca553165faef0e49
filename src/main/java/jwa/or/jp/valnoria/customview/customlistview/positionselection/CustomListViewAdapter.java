/*
 * Turns BindData rows of the point-selection list into recycled rows drawn as a label, check row,
 * arrow row, plain row or button, chosen by each row's style. Callers keep a name-keyed map of
 * checked rows through the add and remove methods. getView reads that map when drawing
 * CheckBoxItem rows, comparing PointData codes rather than names, so a change appears once those
 * rows redraw. getView inflates or reuses a row, asks isEnabled and isStyle, and hands off to one
 * create method per style. Each create method resets the children it uses because a reused row may
 * have shown another style.
 */
package jwa.or.jp.valnoria.customview.customlistview.positionselection;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;

/**
 * リストビューにアダプター
 */
public class CustomListViewAdapter extends ArrayAdapter<BindData> {

    private final String Tag = this.getClass().getSimpleName();

    private Context context = null;
    private LayoutInflater inflater;
    private int layoutId;

    /**
     * Keys are row names, but drawing compares the stored rows' codes, never the keys; adding a
     * second row with an existing name replaces the first and so drops its code from the check.
     */
    private Map<String, BindData> checkMap = null;

    public CustomListViewAdapter(Context contxt, List<BindData> objects,List<BindData> checkList) {
        super(contxt, 0, objects);
        this.context = contxt;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.listview_item_style;
        checkMap = new HashMap<String,BindData>();
        if(checkList != null) {
            addCheckList(checkList);
        }
    }

    public void addCheckList(List<BindData> bdList){
        if(bdList != null){
            for(BindData bd :bdList) {
                addCheck(bd);
            }
        }
    }

    public void addCheck(BindData bd){
        checkMap.put(bd.name, bd);
    }

    /**
     * Names absent from the map are skipped; removal is by name only, whatever code the row
     * carries.
     */
    public void removeCheckList(Set<String> nameSet){

        for(String name :nameSet){
            if(checkMap.containsKey(name)) {
                checkMap.remove(name);

            }
        }
    }


    public void removeCheck(String name){
        if(checkMap.containsKey(name)) {
            checkMap.remove(name);
        }
    }

    public void removeCheckAll(){
        checkMap.clear();
    }

    /**
     * リストビューに線、色の表示
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This package's ViewHolder adds no fields to the checkandnextandbutton holder it extends,
        // so it caches the same text, image and button.
        ViewHolder holder;
        // Child lookups by view tag and the fixed text height run only when a row view is first
        // inflated; after that the holder rides in the view's tag.
        if (convertView == null) {

            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView)convertView.findViewWithTag("style_title");
            holder.textView.setHeight(
                    context.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_cell_height));
            holder.textView.setMinHeight(
                    context.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_cell_height));

            holder.imageView = (ImageView)convertView.findViewWithTag("style_image");

            holder.button = (Button)convertView.findViewWithTag("style_button");

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //線・色
        boolean isEnable = this.isEnabled(position);
        BindData data = this.getItem(position);

        // Every create method sets the background and visibilities it depends on, since
        // convertView may carry state from another style; e.g. after a ButtonItem the text is GONE
        // until a non-button style makes it VISIBLE.
        switch(isStyle(position)){
            case CheckBoxItem:
                createCheckBoxItem(isEnable, convertView, holder, data);
                break;
            case LabelItem:
                createLabelItem(isEnable, convertView, holder, data);
                break;
            case NextPageItem:
                createNextPageItem(isEnable, convertView, holder, data, parent);
                break;
            case NormalItem:
                createNormalItem(isEnable, convertView, holder, data);
                break;
            case ButtonItem:
                createButtonItem(isEnable, convertView, (ViewHolder)holder, data);
                break;
        }
        return convertView;
    }

    private void createCheckBoxItem(boolean isEnable,View convertView,ViewHolder holder,BindData data){


        // Resource 0 clears a light gray background left from a label or disabled row.
        convertView.setBackgroundResource(0);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.imageView.setImageResource(R.drawable.img_check);

        // 同じ地点コードがチェック済みならチェックを表示
        boolean checkFlag=false;
        // A row counts as checked when its code is positive and equals the positive code of any
        // stored row; e.g. a row with code 1234 is checked by a stored row of any name whose code
        // is 1234, while code 0, a negative code or no PointData never shows the mark.
        PointData pds = data.getPointDataStore();
        if(pds != null){
            int iJisCode = pds.getiJiscode();
            if(iJisCode > 0) {
                for (Map.Entry<String, BindData> e : checkMap.entrySet()) {
                    if(e.getValue().getPointDataStore() != null) {
                        int iCheckJisCode = e.getValue().getPointDataStore().getiJiscode();
                        if (iCheckJisCode > 0) {
                            if (iJisCode == iCheckJisCode) {
                                checkFlag=true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // INVISIBLE keeps the check image's space, so text sits in the same place whether or not
        // the row is checked.
        if(checkFlag){
            holder.imageView.setVisibility(View.VISIBLE);
        }else{
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        // The dimension is already in pixels, hence COMPLEX_UNIT_PX; the default sp unit would
        // scale it a second time.
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));


    }

    private void createNormalItem(boolean isEnable,View convertView,ViewHolder holder,BindData data){
        convertView.setBackgroundResource(0);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));
        // GONE removes the image's space, where labels and unchecked rows keep it with INVISIBLE.
        holder.imageView.setVisibility(View.GONE);

    }

    private void createLabelItem(boolean isEnable,View convertView,ViewHolder holder,BindData data){
        // Labels are gray with small text; isEnabled marks them disabled, so taps on them are not
        // accepted.
        convertView.setBackgroundColor(Color.LTGRAY);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.small_text));
        holder.imageView.setVisibility(View.INVISIBLE);

    }

    private void createNextPageItem(boolean isEnable,View convertView,ViewHolder holder,BindData data,ViewGroup parent){

        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);

        // Enabled rows get the arrow, a cleared background and medium text; otherwise the row is
        // gray with small text and the arrow GONE.
        if (isEnable) {
            holder.imageView.setImageResource(R.drawable.list_cell_right_arrow);
            convertView.setBackgroundResource(0);
            holder.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));
            holder.imageView.setVisibility(View.VISIBLE);
        } else{
            holder.imageView.setImageResource(R.drawable.list_cell_right_arrow);
            convertView.setBackgroundColor(Color.LTGRAY);
            holder.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.small_text));
            holder.imageView.setVisibility(View.GONE);
        }
    }

    private void createButtonItem(boolean isEnable,View convertView,ViewHolder holder,BindData data){
        holder.textView.setText(data.name);
        holder.textView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);

        holder.button.setVisibility(View.VISIBLE);
        holder.button.setText(data.name);
        // Set on every bind so a reused button never keeps another row's listener; null removes
        // it.
        holder.button.setOnClickListener(data.getOnClickListener());
        if (isEnable) {

            convertView.setBackgroundResource(0);
            holder.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));
        }else{
            convertView.setBackgroundColor(Color.LTGRAY);
            holder.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.small_text));
        }

    }

    /**
     * アイテムの種類を取得
     * @param position List
     * @return BindData.eItemStyle
     */
    public BindData.eItemStyle isStyle(int position) {
        // Returns the style getView switches on to choose a create method.
        BindData data = this.getItem(position);
        return  data.itemStyle;
    }

    /**
     * タップの可否
     */
    @Override
    public boolean isEnabled(int position) {
        BindData.eItemStyle style = this.getItem(position).itemStyle;
        boolean bRtn= true;
        // Only LabelItem yields false; ListView does not select or click disabled rows, and
        // getView passes the same flag to the create methods.
        switch(style) {
            case LabelItem:  // ラベルのみのクリックは無効
                bRtn = false;
                break;
        }
        return bRtn;
    }
}
