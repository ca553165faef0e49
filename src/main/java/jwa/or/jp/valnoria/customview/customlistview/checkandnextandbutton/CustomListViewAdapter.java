/*
 * Turns BindData rows into recycled list rows drawn as a label, check row, arrow row, plain row or
 * button, chosen by each row's style. The add and remove methods keep a name-keyed map of checked
 * rows. getView reads that map only while drawing CheckBoxItem rows, so a change shows once the
 * list redraws those rows. getView inflates or reuses a row, asks isEnabled and isStyle, then
 * hands off to one create method per style. Each create method resets the children it uses, since
 * a reused row may last have shown another style.
 */
package jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton;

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

/**
 * リストビューにアダプター
 */
public class CustomListViewAdapter extends ArrayAdapter<BindData> {

    private final String Tag = this.getClass().getSimpleName();

    private Context context = null;
    private LayoutInflater inflater;
    private int layoutId;

    /**
     * Keyed by BindData.name: adding a row whose name is already present replaces the earlier
     * entry, so duplicate names count as one check.
     */
    private Map<String, BindData> checkMap = null;

    public CustomListViewAdapter(Context contxt, List<BindData> objects,List<BindData> checkList) {
        // Resource id 0 goes to ArrayAdapter because getView is overridden and inflates layoutId
        // itself.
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

        // The holder is the positionselection subclass of this package's ViewHolder, which adds no
        // fields, so it holds the same text, image and button.
        jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder holder;
        // Only a freshly inflated row finds its children by view tag and fixes its text height; a
        // recycled row takes the holder saved in its tag, so the lookups run once per row view.
        if (convertView == null) {

            convertView = inflater.inflate(layoutId, parent, false);
            holder = new jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder();
            holder.textView = (TextView)convertView.findViewWithTag("style_title");
            // Height and minimum height both take the cell dimension, giving every row the same
            // text-area height in pixels.
            holder.textView.setHeight(
                    context.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_cell_height));
            holder.textView.setMinHeight(
                    context.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_cell_height));

            holder.imageView = (ImageView)convertView.findViewWithTag("style_image");

            holder.button = (Button)convertView.findViewWithTag("style_button");

            convertView.setTag(holder);
        } else {
            holder = (jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder) convertView.getTag();
        }

        //線・色
        boolean isEnable = this.isEnabled(position);
        BindData data = this.getItem(position);

        // A recycled row keeps the last style's state, so each create method sets the background
        // and visibility it needs; e.g. a row last drawn as ButtonItem has its text GONE, and
        // createNormalItem makes the text VISIBLE and hides the button again.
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

    private void createCheckBoxItem(boolean isEnable,View convertView,
            jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder holder,BindData data){


        // Resource 0 removes any light gray left by a label or disabled row this view showed
        // earlier.
        convertView.setBackgroundResource(0);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.imageView.setImageResource(R.drawable.img_check);

        boolean checkFlag=false;
        // Matching is by exact name, the same key the map uses, so a checked name "North Park"
        // does not mark an item named "Park" as checked.
        for (Map.Entry<String, BindData> e : checkMap.entrySet()) {
            if (e.getKey().equals(data.name)) {
                checkFlag = true;
                break;
            }
        }

        // INVISIBLE, unlike GONE, keeps the check image's space, so checked and unchecked rows lay
        // out their text the same way.
        if(checkFlag){
            holder.imageView.setVisibility(View.VISIBLE);
        }else{
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        // getDimensionPixelSize returns pixels, so the unit is COMPLEX_UNIT_PX; the one-argument
        // setTextSize would treat the number as sp and scale it again.
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));


    }

    private void createNormalItem(boolean isEnable,View convertView,
            jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder holder,BindData data){
        convertView.setBackgroundResource(0);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.medium_text));
        // GONE frees the image's space, unlike the INVISIBLE used for labels and unchecked rows.
        holder.imageView.setVisibility(View.GONE);

    }

    private void createLabelItem(boolean isEnable,View convertView,
            jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder holder,BindData data){
        // Labels get a light gray background and small text; isEnabled reports them disabled, so
        // the list does not accept taps on them.
        convertView.setBackgroundColor(Color.LTGRAY);
        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);
        holder.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.small_text));
        holder.imageView.setVisibility(View.INVISIBLE);

    }

    private void createNextPageItem(boolean isEnable,View convertView,
            jwa.or.jp.valnoria.customview.customlistview.positionselection.ViewHolder holder,BindData data,ViewGroup parent){

        holder.button.setVisibility(View.GONE);
        holder.textView.setVisibility(View.VISIBLE);
        holder.textView.setText(data.name);

        // Enabled rows show the arrow on a cleared background with medium text; otherwise the row
        // looks like a label, gray with small text and no arrow.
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
        // Text and image are hidden so only the button, labeled with the row name, shows.
        holder.textView.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);

        holder.button.setVisibility(View.VISIBLE);
        holder.button.setText(data.name);
        // Set on every bind so a reused button drops the previous row's listener; a row built
        // without a listener leaves the button with none.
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
        // getView switches on this value to pick the create method for the row.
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
        // Only LabelItem yields false; ListView neither selects nor clicks disabled rows, and
        // getView passes the same flag to the create methods to pick gray styling.
        switch(style) {
            case LabelItem:  // ラベルのみのクリックは無効
                bRtn = false;
                break;
        }
        return bRtn;
    }
}
