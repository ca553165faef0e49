/*
 * Binds BindData4Reading rows into a ListView, choosing among top-style article rows, ordinary
 * article rows and two kinds of ad rows. getItemViewType sorts each item into one of six view
 * types, so the list only hands getView a recycled view of the matching layout. getView then
 * either configures a PublisherAdView or delegates to setupTopItem or setupItem. Those inflate a
 * layout once, cache its child views in a holder stored as the view's tag, and pass on to
 * createTopItem or createItem. These set the image area and end in createItem4ShareParts for the
 * text and icon, and images come through the application's shared Volley ImageLoader in loadImage.
 */
package jwa.or.jp.valnoria.customview.customlistview.reading;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.ads.dfp.MyAdListener;
import jwa.or.jp.valnoria.ads.dfp.MyPublisherAdRequestBuilder;
import jwa.or.jp.valnoria.ads.dfp.eDfpPlacementLocation;
import jwa.or.jp.valnoria.util.log.Logger;

public class ListViewAdapter4Reading extends ArrayAdapter<BindData4Reading> {

    private static final String TAG = ListViewAdapter4Reading.class.getSimpleName();
    /**
     * Obtained once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;

    public ListViewAdapter4Reading(Context context) {
        // Resource id 0 is passed because getView inflates its own layouts and never relies on
        // ArrayAdapter's default view creation.
        super(context, 0);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 4, so a null item (instanceof is false) or a non-top PROFITX row falls into
        // the same type as a non-top ANY_AD row.
        int iRtn = 4;
        if (getItem(position) instanceof BindData4Reading) {
            BindData4Reading lbd = getItem(position);
            // Top-style rows get 0 for ANY_AD and 1 for every other ad type; getView sends both to
            // setupTopItem, so the ad type does not change how a top row looks.
            if (lbd.isTopStyle()) {
                if (lbd.adType == AdType4Reading.eAdType.ANY_AD) {
                    iRtn = 0;
                } else {
                    iRtn = 1;
                }
            } else {
                // Non-top rows map to 2 for a banner ad, 3 for a fluid ad, 4 for ANY_AD and 5 for
                // NONE; types 4 and 5 both reach setupItem.
                if (lbd.adType == AdType4Reading.eAdType.DFP_BANNER) {
                    iRtn = 2;
                } else if (lbd.adType == AdType4Reading.eAdType.DFP_FLUID) {
                    iRtn = 3;
                } else if (lbd.adType == AdType4Reading.eAdType.ANY_AD) {
                    iRtn = 4;
                } else if (lbd.adType == AdType4Reading.eAdType.NONE) {
                    iRtn = 5;
                }
            }
        }
        return iRtn;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest value getItemViewType returns (5), since the list uses the type
        // as an index into its recycle bins.
        return 6;
    }


    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The branch taken here must agree with getItemViewType, because convertView is only
        // recycled from rows of the same type and the later casts and findViewById calls assume
        // that layout.
        BindData4Reading bd4r = getItem(position);

        if (bd4r.isTopStyle()) {
            convertView = setupTopItem(position, convertView, parent);
        } else {

            eDfpPlacementLocation dfpPlacementLocation = eDfpPlacementLocation.reading;

            if (bd4r.adType == AdType4Reading.eAdType.DFP_BANNER) {

                // A new view gets its ad sizes, focus rule and listener once. A recycled ad view
                // keeps those and only receives a freshly built request, so a new ad is requested
                // each time the row is bound again.
                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.listview_item_reading_ad_dfp, parent, false);

                    PublisherAdView adView =
                            (PublisherAdView) convertView.findViewById(R.id.adView);

                    PublisherAdRequest.Builder adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                    PublisherAdRequest adRequest = adRequestBuilder.build();

                    // Keeps the ad's child views from taking focus inside the list row.
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                    // Lists LARGE_BANNER and BANNER as the sizes this slot may accept.
                    adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER);
                    adView.setAdListener(new MyAdListener(adView, adRequestBuilder, adView.getAdUnitId(), dfpPlacementLocation));
                    adView.loadAd(adRequest);

                } else {
                    PublisherAdView adView =
                            (PublisherAdView) convertView.findViewById(R.id.adView);

                    PublisherAdRequest.Builder adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                    PublisherAdRequest adRequest = adRequestBuilder.build();

                    adView.loadAd(adRequest);
                }

            } else if (bd4r.adType == AdType4Reading.eAdType.DFP_FLUID) {

                if (convertView == null) {
                    convertView = inflater
                            .inflate(R.layout.listview_item_reading_ad_dfp_fluid, parent, false);

                    PublisherAdView adView = (PublisherAdView) convertView.findViewById(R.id.adView);

                    PublisherAdRequest.Builder adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                    PublisherAdRequest adRequest = adRequestBuilder.build();

                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                    // FLUID lets the ad size its own height to the width the row gives it.
                    adView.setAdSizes(AdSize.FLUID);
                    adView.setAdListener(new MyAdListener(adView, adRequestBuilder, adView.getAdUnitId(), dfpPlacementLocation));
                    adView.loadAd(adRequest);

                } else {
                    PublisherAdView adView = (PublisherAdView) convertView.findViewById(R.id.adView);

                    PublisherAdRequest.Builder adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                    PublisherAdRequest adRequest = adRequestBuilder.build();

                    adView.loadAd(adRequest);
                }

            } else {
                // Everything else that is not top style (ANY_AD, NONE, PROFITX) renders as an
                // ordinary article row.
                Logger.d(TAG + ":getView()", "// other entries. ");
                convertView = setupItem(position, convertView, parent);
            }
        }
        return convertView;
    }

    private View setupTopItem(int position, View convertView, ViewGroup parent) {
        TopItemViewHolder topItemHolder;

        boolean isEnable = isEnabled(position);

        BindData4Reading data = getItem(position);
        // Only a fresh inflation looks up child views; a recycled view reuses the holder from its
        // tag. That tag is a TopItemViewHolder because only type 0 and 1 rows reach here.
        if (convertView == null) {
            topItemHolder = new TopItemViewHolder();

            convertView = inflater.inflate(R.layout.listview_item_reading_top, parent, false);

            // タイトルテキスト部分
            topItemHolder.title = (TextView) convertView.findViewById(R.id.title);
            topItemHolder.body_lead = (TextView) convertView.findViewById(R.id.body_lead);

            topItemHolder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_layout);
            topItemHolder.large_image = (ImageView) convertView.findViewById(R.id.large_image);

            topItemHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            topItemHolder.icon_text = (TextView) convertView.findViewById(R.id.icon_text);

            convertView.setTag(topItemHolder);
        } else {
            topItemHolder = (TopItemViewHolder) convertView.getTag();
        }

        createTopItem(isEnable, convertView, topItemHolder, data, position);
        return convertView;
    }

    private void createTopItem(boolean isEnable, View convertView, TopItemViewHolder topItemHolder, BindData4Reading data, int pos) {

        // トップスタイルの場合、large_imageは存在しないケースもあり得る

        if (topItemHolder.large_image != null) {
            // A null image_exist would throw here.
            if (data.image_exist.equals("1")) {
                // サプリと日直の場合のみ画像を表示する
                if (data.type.equals("forecaster_diary") || data.type.equals("suppl")) {
                    topItemHolder.frameLayout.setVisibility(View.VISIBLE);
                    topItemHolder.large_image.setVisibility(View.VISIBLE);
                    loadImage(data.large_image, topItemHolder.large_image, data);
                } else {
                    topItemHolder.frameLayout.setVisibility(View.GONE);
                    topItemHolder.large_image.setVisibility(View.GONE);
                }
            } else {
                // Without an image, any top row type gets a gray placeholder and a visible frame;
                // setupItem's rows show the placeholder only for diary and suppl.
                topItemHolder.large_image.setImageResource(R.drawable.transparency);
                topItemHolder.large_image.setBackgroundColor(Color.GRAY);
                topItemHolder.frameLayout.setVisibility(View.VISIBLE);
                topItemHolder.large_image.setVisibility(View.VISIBLE);
            }
        }

        createItem4ShareParts(isEnable, convertView, topItemHolder, data, pos);
    }

    /**
     * Holds the child views shared by both article layouts, so createItem4ShareParts can fill
     * either holder subclass.
     */
    private class BaseViewHolder {
        public TextView title;                              // タイトル
        public TextView body_lead;                          // リード部
        public FrameLayout frameLayout;                        // 画像エリア
        public ImageView icon;                              // アイコン部分

        public TextView icon_text;                          // アイコン下のテキスト

        public View adView;                              // AdView部分
    }

    private class TopItemViewHolder extends BaseViewHolder {
        ImageView large_image;                              // 大きい画像
    }

    private class ItemViewHolder extends BaseViewHolder {
        ImageView image;                              // 通常画像
    }

    private View setupItem(int position, View convertView, ViewGroup parent) {
        BindData4Reading data = getItem(position);
        boolean isEnable = isEnabled(position);

        ItemViewHolder itemHolder;

        // As in setupTopItem, the holder is built once per inflated view. The cast on reuse relies
        // on only type 4 and 5 rows reaching here.
        if (convertView == null) {

            itemHolder = new ItemViewHolder();

            convertView = inflater.inflate(R.layout.listview_item_reading, parent, false);

            // タイトルテキスト部分
            itemHolder.title = (TextView) convertView.findViewById(R.id.title);
            itemHolder.body_lead = (TextView) convertView.findViewById(R.id.body_lead);

            // フレームレイアウト　画像部分
            itemHolder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_layout);
            itemHolder.image = (ImageView) convertView.findViewById(R.id.image);

            itemHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            itemHolder.icon_text = (TextView) convertView.findViewById(R.id.icon_text);

            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemViewHolder) convertView.getTag();
        }

        createItem(isEnable, convertView, itemHolder, data, position);
        return convertView;
    }

    private void createItem(boolean isEnable, View convertView, ItemViewHolder itemHolder, BindData4Reading data, int pos) {

        // image is null when the inflated layout has no R.id.image view, and then the image area
        // is left untouched.
        if (itemHolder.image != null) {
            if (data.image_exist.equals("1")) {
                if (data.type.equals("forecaster_diary") || data.type.equals("suppl")) {
                    itemHolder.image.setVisibility(View.VISIBLE);
                    itemHolder.frameLayout.setVisibility(View.VISIBLE);
                    loadImage(data.image, itemHolder.image, data);
                } else {
                    itemHolder.image.setVisibility(View.GONE);
                    itemHolder.frameLayout.setVisibility(View.GONE);
                }
            } else {
                // 日直, サプリの場合、代替画像を表示する
                if (data.type.equals("forecaster_diary") || data.type.equals("suppl")) {
                    // Each branch sets both visibilities because the view may be recycled from a
                    // row that took the other branch.
                    itemHolder.image.setImageResource(R.drawable.transparency);
                    itemHolder.image.setBackgroundColor(Color.GRAY);
                    itemHolder.frameLayout.setVisibility(View.VISIBLE);
                    itemHolder.image.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.frameLayout.setVisibility(View.GONE);
                    itemHolder.image.setVisibility(View.GONE);
                }
            }
        }

        createItem4ShareParts(isEnable, convertView, itemHolder, data, pos);
    }

    private void createItem4ShareParts(boolean isEnable, View convertView, BaseViewHolder baseHolder, BindData4Reading data, int pos) {

        // タイトル
        baseHolder.title.setText(data.title);

        // 本文リード
        baseHolder.body_lead.setVisibility(View.VISIBLE);
        baseHolder.body_lead.setText(data.body_lead);

        // アイコンと文字
        baseHolder.icon_text.setText(data.property());

        // Diary and suppl rows hide the lead again right after the reset above. This way a
        // recycled row that hid it for one of them shows it again for a generalcondition row. The
        // icon text is the caption from property().
        if (data.type.equals("forecaster_diary")) {
            baseHolder.icon.setImageResource(R.drawable.icon_reading_diary);
            baseHolder.body_lead.setVisibility(View.GONE);
        } else if (data.type.equals("suppl")) {
            baseHolder.icon.setImageResource(R.drawable.icon_reading_suppl);
            baseHolder.body_lead.setVisibility(View.GONE);
        }
        else if (data.type.equals("generalcondition")) {
            baseHolder.icon.setImageResource(R.drawable.icon_reading_generalcondition);
        }
    }

    /**
     * Requests imageURL through the shared Volley ImageLoader and updates iv only if iv is still
     * bound to that same URL.
     */
    private void loadImage(final String imageURL, final ImageView iv, final BindData4Reading data) {
        MyApplication appapp = MyApplication.getInstance();
        // If the application instance or its loader is missing, nothing is requested and iv keeps
        // whatever it showed before.
        if (appapp != null) {
            ImageLoader imageLoader = appapp.getImageLoader();
            if (imageLoader != null) {
                // Tagging iv with this exact String lets the callbacks detect that a recycled view
                // has since been bound to another URL. The check compares references, so it
                // matches only this same object, not an equal string.
                iv.setTag(imageURL);
                // The size limits come from large_image_width and large_image_height for both
                // large and normal images. Integer.valueOf throws NumberFormatException if either
                // is null or not a decimal number.
                imageLoader.get(imageURL,
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                if (iv.getTag() != imageURL) {
                                    return;
                                }
                                // Volley calls onResponse right away with a null bitmap when the
                                // image is not cached. The gray placeholder therefore shows until
                                // a later call delivers the bitmap and clears the background.
                                if (response.getBitmap() != null) {
                                    iv.setImageBitmap(response.getBitmap());
                                    iv.setBackgroundColor(Color.TRANSPARENT);
                                } else {
                                    iv.setImageResource(R.drawable.transparency);
                                    iv.setBackgroundColor(Color.GRAY);
                                }
                            }
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (iv.getTag() != imageURL) {
                                    return;
                                }
                                // Failures show the placeholder on dark gray, distinct from the
                                // plain gray loading state.
                                iv.setImageResource(R.drawable.transparency);
                                iv.setBackgroundColor(Color.DKGRAY);
                            }
                        }, Integer.valueOf(data.large_image_width),
                        Integer.valueOf(data.large_image_height));
            }
        }
    }

}
