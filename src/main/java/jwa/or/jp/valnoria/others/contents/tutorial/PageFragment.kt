/*
 * Shows one tutorial page whose content layout is chosen by the caller. newInstance stores the
 * layout resource ID in the arguments bundle, and onViewCreated reads it and inflates that layout
 * into the binding's container.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.databinding.FragmentTutorialPageBinding

class PageFragment : Fragment(R.layout.fragment_tutorial_page) {
    companion object {
        private const val LAYOUT_ID = "layout_res_id"

        /**
         * Passing the ID through arguments lets the system recreate the fragment with the same
         * page.
         */
        fun newInstance(tutorialLayoutResId: Int) = PageFragment().apply {
            arguments = Bundle().apply {
                putInt(LAYOUT_ID, tutorialLayoutResId)
            }
        }
    }

    private val binding: FragmentTutorialPageBinding by dataBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutId = arguments!!.getInt(LAYOUT_ID)

        // An ID of 0 keeps the default content of fragment_tutorial_page. Any other ID first
        // clears the container, so only the chosen layout shows.
        if (layoutId != 0) {
            binding.tutorialLayout.removeAllViews()
            layoutInflater.inflate(layoutId, binding.tutorialLayout)
        }
    }
}
