/*
 * Builds the help menu, a fixed list with a label header followed by entries that each open a
 * page. Clicks are routed by comparing the tapped row's display name with string literals. Most
 * entries launch WebActivity with "title" and "permalink" extras, "about" opens AboutActivity, and
 * "review" opens the store page for this app's package. The action-bar Up button closes the
 * activity.
 */
package jwa.or.jp.valnoria.main.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton.BindData;
import jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton.CustomListViewAdapter;
import jwa.or.jp.valnoria.util.sharedpreference.version.VersionManager;

public class HelpActivity extends AppCompatActivity {

    CustomListViewAdapter adapter;
    ListView lv;

    /**
     * Must run before the list is filled, because it sets the layout that holds the ListView and
     * assigns lv.
     */
    private void init(){
        setContentView(R.layout.activity_menu_help);

        lv = (ListView) findViewById(R.id.menu_help_listview);

        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, for example with a theme that has no action bar, so
        // Up is enabled only when one exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        init();

        List<BindData> bindDataList = new ArrayList<BindData>();
        // These labels double as the keys in the click handler. Changing any text here without the
        // matching equals() check leaves that row with no action.
        bindDataList.add(new BindData("tenki.jpヘルプ", BindData.eItemStyle.LabelItem));
        bindDataList.add(new BindData("tenki.jpについて", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("tenki.jpの使い方", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("良くある質問（FAQ）", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("利用規約", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("プライバシーポリシー", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("レビューする", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("お問い合わせ", BindData.eItemStyle.NextPageItem));
        bindDataList.add(new BindData("ライセンス", BindData.eItemStyle.NextPageItem));

        // The third constructor argument is passed as null.
        adapter = new CustomListViewAdapter(getApplicationContext(), bindDataList, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row at position 0 matches no branch below, so tapping it does
                // nothing.
                BindData bdItem = adapter.getItem(position);

                // One WebActivity intent is built up front. Branches that open another screen
                // either ignore it or replace it.
                Intent webIntent = new Intent(
                        HelpActivity.this.getApplicationContext(),
                        WebActivity.class);

                if (bdItem.getName().equals("tenki.jpの使い方")) {
                    webIntent.putExtra("title", "tenki.jpの使い方");
									webIntent.putExtra("permalink", "http://www.tenki.jp/lite/android/docs/howto");
									startActivity(webIntent);
                } else if (bdItem.getName().equals("tenki.jpについて")) {
                    Intent intent2 = new Intent(
                            HelpActivity.this.getApplicationContext(),
                            AboutActivity.class);
                    startActivity(intent2);
                } else if (bdItem.getName().equals("良くある質問（FAQ）")) {
                    webIntent
                            .putExtra("title", "良くある質問（FAQ）");
                    webIntent
                            .putExtra("permalink", "http://www.tenki.jp/lite/android/docs/help");
                    startActivity(webIntent);
								} else if (bdItem.getName().equals("利用規約")) {
									webIntent.putExtra("title", "利用規約");
									webIntent.putExtra("permalink", "http://www.tenki.jp/lite/android/docs/rule");
									startActivity(webIntent);
								} else if (bdItem.getName().equals("プライバシーポリシー")) {
									webIntent.putExtra("title", "プライバシーポリシー");
									webIntent.putExtra("permalink", "http://www.tenki.jp/lite/android/docs/privacy");
									startActivity(webIntent);
								} else if (bdItem.getName().equals("レビューする")) {
									// The store link uses the market: scheme with this app's
									// package name.
									Uri uri = Uri.parse("market://details?id=jwa.or.jp.valnoria");
									// The prepared WebActivity intent is replaced with a VIEW
									// intent for the store URI.
									webIntent = new Intent(Intent.ACTION_VIEW, uri);
									// Without an app that handles market: URIs, startActivity
									// throws ActivityNotFoundException. That exception is caught,
									// so the tap has no effect.
									try {
										startActivity(webIntent);
									} catch (ActivityNotFoundException e) {
										// No store app installed on this device; nothing to open.
									}
                } else if (bdItem.getName().equals("お問い合わせ")) {
		                // The contact page address is the string resource with the current version
		                // name appended directly, without any separator.
		                StringBuilder sb = new StringBuilder();
		                sb.append(getResources().getString(R.string.menu_activity_main_Failure_url))
			                .append(VersionManager.getCurrentVersionName(getApplicationContext()));
                    webIntent.putExtra("title", "お問い合わせ");
		                webIntent.putExtra("permalink", sb.toString());
                    startActivity(webIntent);
                } else if (bdItem.getName().equals("ライセンス")) {
	                webIntent.putExtra("title", "ライセンス");
	                webIntent.putExtra("permalink", "http://www.tenki.jp/lite/android/docs/licence");
	                startActivity(webIntent);
		            }
            }
        });

        MyApplication.getInstance().sendGAScreen("AndroidAPP ヘルプ");

    }


    //戻るボタン押下時
    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        // The Up arrow reports android.R.id.home; finishing returns to the previous screen instead
        // of building a new parent task.
        switch (mi.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
			            }
            default: {
                return super.onOptionsItemSelected(mi);
            }
        }
    }

}
