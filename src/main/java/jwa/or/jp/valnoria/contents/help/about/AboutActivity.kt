/*
 * Shows the about screen: the activity inflates its layout through the constructor and hands its
 * view model to the data binding, so the layout can read the version text.
 */
package jwa.or.jp.valnoria.contents.help.about

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity(R.layout.activity_about) {

    private val binding: ActivityAboutBinding by dataBinding()

    private val viewModel: AboutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel への設定
        binding.viewModel = viewModel
    }
}
