/*
 * Activity that only inflates the activity_for_test layout when created and adds no state or
 * behaviour of its own.
 */
package jwa.or.jp.valnoria.contents.test

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import jwa.or.jp.valnoria.R

class ForTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_for_test)
    }
}
