/*
 * Binds in-house ad items to rows of the listview_item_inhouseads layout. Each row has a title,
 * body, fixed caption and icon, and a picture fetched from a URL. getView inflates or reuses a row
 * and its holder, fills the texts, then calls loadImage. loadImage asks the application's Volley
 * ImageLoader for the picture and writes a result into the row only while that row still wants the
 * same URL.
 */
package jwa.or.jp.valnoria.customview.customlistview.inhouseads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;

/**
 * インハウスアドのリストビュー
 */
public class InHouseAdsListViewAdapter extends ArrayAdapter<BindData> {

    private static final String TAG = InHouseAdsListViewAdapter.class.getSimpleName();

    /**
     * ビューホルダークラス
     */
    private class ViewHolder{

        TextView title;
        TextView body;
        ImageView imageView;

        TextView teikyou;
        ImageView smallIcon;
    }

    private Context context = null;
    private LayoutInflater inflater;
    private int layoutId;

    /**
     * コンストラクタ
     * @param context   アクティビティのコンテキスト
     * @param textList  　テキストリスト
     */
    public InHouseAdsListViewAdapter(Context context,List<BindData> textList){
        super(context, 0, textList);
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.listview_item_inhouseads;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BindData data = this.getItem(position);
        this.isEnabled(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(layoutId, parent, false);
            holder.title = (TextView)convertView.findViewById(R.id.title);

            holder.body =  (TextView)convertView.findViewById(R.id.body);
            holder.imageView = (ImageView)convertView.findViewById(R.id.image);

            holder.teikyou = (TextView)convertView.findViewById(R.id.icon_text);
            holder.smallIcon = (ImageView)convertView.findViewById(R.id.icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.title.setText(data.getTitle());
        holder.body.setText(data.getBody());
        holder.teikyou.setText("tenki.jp");
        holder.smallIcon.setImageResource(R.drawable.icon_dice);

        //ロード
        loadImage(data.getImageUrl(), holder.imageView);
        return convertView;
    }
    private void loadImage(final String imageURL,final ImageView iv){
        // The URL goes into the view's tag first; each callback checks that the tag is still this
        // very String object, so a response arriving after the row was rebound to another item is
        // dropped.
        iv.setTag(imageURL);
        // Without the application instance no request is made and the ImageView is left as it was.
        if(MyApplication.getInstance() == null){
            return;
        }

        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();

        if(imageLoader != null){
            imageLoader.get(imageURL, new ImageLoader.ImageListener(){

                @Override
                public void onErrorResponse(VolleyError error) {
                    if(iv.getTag() != imageURL){
                        return;
                    }
                    // Failure uses dark gray, distinct from the lighter gray of the loading state.
                    iv.setImageResource(R.drawable.transparency);
                    iv.setBackgroundColor(Color.DKGRAY);
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if(iv.getTag() != imageURL){
                        return;
                    }

                    // Volley calls this right away with a null bitmap when the image is not
                    // cached, then again with the bitmap once it arrives; the null case shows a
                    // transparent placeholder on gray.
                    if(response.getBitmap() != null){
                        iv.setImageBitmap(response.getBitmap());
                        // Clearing the background removes the gray left by the loading
                        // placeholder.
                        iv.setBackgroundColor(Color.TRANSPARENT);
                    }else {
                        iv.setImageResource(R.drawable.transparency);
                        iv.setBackgroundColor(Color.GRAY);
                    }
                }
            });
        }
    }
}
