/*
 * Activity that only inflates the activity_for_test layout when it is created.
 */
package jwa.or.jp.valnoria.others.contents.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.R;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 0)
public final class ForTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so that AppCompat is set up before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_test);
    }
}
