/*
 * Shows one tutorial page as two images, a text image and a picture, whose resource IDs come from
 * a TutorialImages passed in through the fragment arguments.
 */
package jwa.or.jp.valnoria.main.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jwa.or.jp.valnoria.R;

public class PageFragment extends Fragment {
    public static final String IMAGE_ID = "image_id";
    /**
     * Passes the page data as arguments rather than as a constructor parameter, so the framework
     * can recreate the fragment with the no-arg constructor.
     */
    public static PageFragment newInstance(TutorialImages tutorialImages) {
        PageFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IMAGE_ID, tutorialImages);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied here.
        View root = inflater.inflate(R.layout.fragment_tutorial_page, null);
        TutorialImages tutorialImages = getArguments().getParcelable(IMAGE_ID);
        ImageView txtIV = (ImageView)root.findViewById(R.id.tutorial_text_imageView);
        ImageView imgIV = (ImageView)root.findViewById(R.id.tutorial_image_imageView);
        // If the arguments hold no TutorialImages, both ImageViews are left without an image
        // instead of failing.
        if (tutorialImages != null) {
            txtIV.setImageResource(tutorialImages.getTextImageID());
            imgIV.setImageResource(tutorialImages.getImgImageID());
        }
        return root;
    }
}
