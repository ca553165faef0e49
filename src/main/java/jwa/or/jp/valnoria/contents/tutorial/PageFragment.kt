/*
 * Shows one tutorial image, whose drawable resource id is passed in through the fragment
 * arguments. The fragment must be built through newInstance, because onViewCreated reads those
 * arguments unconditionally.
 */
package jwa.or.jp.valnoria.contents.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.FragmentTutorialPageBinding

/**
 * チュートリアルの各ページで表示するフラグメントです。
 */
internal class PageFragment : Fragment(R.layout.fragment_tutorial_page) {

    private val binding: FragmentTutorialPageBinding by dataBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails if the fragment was created without arguments; an absent key reads as 0.
        val resId = arguments!!.getInt(IMAGE_ID)

        // Android never assigns 0 as a valid resource id, so a 0 here leaves the image view empty.
        if (resId != 0) {
            binding.tutorialImageView.post { binding.tutorialImageView.setImageResource(resId) }
        }
    }

    companion object {

        private const val IMAGE_ID = "image_res_id"

        fun newInstance(tutorialImageResId: Int): PageFragment {
            val bundle = Bundle()
            bundle.putInt(IMAGE_ID, tutorialImageResId)
            val fragment = PageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
