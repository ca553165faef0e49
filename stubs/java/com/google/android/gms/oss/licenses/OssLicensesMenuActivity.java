// Stand-in for com.google.android.gms:play-services-oss-licenses (no registry serves it): the
// activity that the help screen opens to list the open-source licences. It shows a plain list of
// the libraries the app is built with, read from the string array "oss_license_list".
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int listId = getResources().getIdentifier("oss_license_list", "array", getPackageName());
        String[] entries = listId != 0 ? getResources().getStringArray(listId) : new String[0];
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        setContentView(list);
    }
}
