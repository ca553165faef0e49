/*
 * Shows a six-page picture tutorial in a full-screen dialog and records two start counters when
 * the user closes it with the last page's button. The constructor puts the page list into the
 * fragment arguments. onCreateView reads the list back and gives it to a PagePagerAdapter, which
 * builds one PageFragment per page. A page-change listener calls setButtonsClickListener after
 * each page selection, and onCreateView also calls it once for the first page. That method hides
 * the previous button on the first page and turns the next button into a close button on the last
 * page.
 */
package jwa.or.jp.valnoria.main.tutorial;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.sharedpreference.NumberOfStartsManager;

public class MyDialogFragment extends DialogFragment {
    private static String Tag = MyDialogFragment.class.getSimpleName();
    private static final String KEY = "image_ids";
    /**
     * Static, so every instance shares it, and each construction replaces it with a fresh six-item
     * list; the order of the adds is the page order.
     */
    private static ArrayList<TutorialImages> TUTORIAL_IMAGES_LIST;
    private ViewPager viewPager;
    private Button prevButton;
    private Button nextButton;

    /**
     * Arguments are set here, so onCreateView can read the page list through getArguments; the
     * framework keeps arguments when it recreates the fragment.
     */
    public MyDialogFragment() {
        Bundle bundle = new Bundle();
        TUTORIAL_IMAGES_LIST = new ArrayList<TutorialImages>();
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_1_txt,R.mipmap.tutorial_1_img));
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_2_txt,R.mipmap.tutorial_2_img));
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_3_txt,R.mipmap.tutorial_3_img));
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_4_txt,R.mipmap.tutorial_4_img));
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_5_txt,R.mipmap.tutorial_5_img));
        TUTORIAL_IMAGES_LIST.add(new TutorialImages(R.mipmap.tutorial_6_txt,R.mipmap.tutorial_6_img));
        bundle.
                putParcelableArrayList(KEY,TUTORIAL_IMAGES_LIST);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Reads the list back from the arguments; each TutorialImages holds a text-image and a
        // picture-image resource ID.
        ArrayList<TutorialImages> tutorialImagesList = this.getArguments().getParcelableArrayList(KEY);
        // The child fragment manager is used because the pages are fragments nested inside this
        // dialog fragment.
        PagePagerAdapter adapter = new PagePagerAdapter(getChildFragmentManager(), tutorialImagesList);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        prevButton = (Button) view.findViewById(R.id.prev);
        nextButton = (Button) view.findViewById(R.id.next);

        viewPager.setAdapter(adapter);
        // onPageSelected fires on both swipes and button taps, so the button state always follows
        // the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.d(Tag,"position = " + position);
                setButtonsClickListener();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //ViewPagerにリスナー登録の後に、ボタンリスナーを指定
        setButtonsClickListener();

        // The indicator is bound to the pager and starts at the pager's current item, which is 0
        // on a fresh dialog.
        PageIndicator pageIndicator = (PageIndicator) view.findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setPosition(viewPager.getCurrentItem());

        // requestFeature only works before the window's content is set, so it is called here,
        // while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cancelling by a tap outside skips the close listener, so the two NumberOfStartsManager
        // counters are only updated through the last page's close button.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after super, which puts the created view into the dialog; setting the window to
        // MATCH_PARENT in both directions then makes the dialog full screen.
        Dialog dialog = getDialog();
        // ダイアログを全画面表示にする
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    //--ボタンのリスナー定義群-------------------------------------------------------
    protected View.OnClickListener createPrevButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(Tag,"createPrevButtonClickListener()");
                //ViewPagerの一番してを一つ減らしたものをタップしたとき
                int prev = viewPager.getCurrentItem();
                // On page 0 nothing happens; the button is also hidden there by
                // setButtonsClickListener.
                if (prev-1 >= 0) {
                    viewPager.setCurrentItem(prev-1, true);
                }
            }
        };
    }

    protected View.OnClickListener createNextButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(Tag,"createNextButtonClickListener()");
                //ViewPagerの一番してを一つ増やしたものが超えない場合
                int next = viewPager.getCurrentItem();
                int maxPageNum = viewPager.getAdapter().getCount();
                // This listener is installed only when the current page is not the last one. For
                // example, with 6 pages on index 3, 3+1=4 <= 6, so the pager scrolls to index 4.
                if (next+1 <= maxPageNum) {
                    viewPager.setCurrentItem(next+1, true);
                }
            }
        };
    }

    protected View.OnClickListener createCloseButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(Tag,"createCloseButtonClickListener()");
                //ダイアログを閉じる
                NumberOfStartsManager.add(getActivity().getApplicationContext());
                NumberOfStartsManager.addVersionNoS(getActivity().getApplicationContext());
                // The counters are stored before the dialog is cancelled, and both use the
                // application context taken from the hosting activity.
                getDialog().cancel();
            }
        };
    }
    protected View.OnTouchListener createPrevButtonTouchLis() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Silver while the finger is down or moving and white on any other action, such as
                // up or cancel. Returning false leaves the event unconsumed, so the click listener
                // still fires.
                if((event.getAction() == MotionEvent.ACTION_DOWN)
                        || (event.getAction() == MotionEvent.ACTION_MOVE)){
                    view.setBackgroundColor(Utils.getColorResource(R.color.primary_silver));
                } else {
                    view.setBackgroundColor(Utils.getColorResource(R.color.primary_white));
                }
                return false;
            }
        };
    }
    protected View.OnTouchListener createNextButtonTouchLis() {
        // The next button reuses the previous button's pressed-colour behaviour.
        return createPrevButtonTouchLis();
    }
    /**
     * Same pressed-colour behaviour as the other buttons, kept as a separate factory for the close
     * button.
     */
    protected View.OnTouchListener createCloseButtonTouchLis() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if((event.getAction() == MotionEvent.ACTION_DOWN)
                        || (event.getAction() == MotionEvent.ACTION_MOVE)){
                    view.setBackgroundColor(Utils.getColorResource(R.color.primary_silver));
                } else {
                    view.setBackgroundColor(Utils.getColorResource(R.color.primary_white));
                }
                return false;
            }
        };
    }
    //--ボタンのリスナー指定群--------------------------------------------------------
    private void setButtonsClickListener() {
        //「戻る」の処理
        prevButton.setOnClickListener(createPrevButtonClickListener());
        prevButton.setOnTouchListener(createPrevButtonTouchLis());
        prevButton.setTextColor(Utils.getColorResource(R.color.actionbar_background_color_1));
        // INVISIBLE hides the first page's previous button but keeps its space, so the layout does
        // not shift between pages.
        if (viewPager.getCurrentItem() == 0) {
            prevButton.setVisibility(Button.INVISIBLE);
        } else {
            prevButton.setVisibility(Button.VISIBLE);
        }

        // 「次へ」の処理
        if (viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
            // 「次へ」の処理
            nextButton.setOnClickListener(createNextButtonClickListener());
            nextButton.setOnTouchListener(createNextButtonTouchLis());
            nextButton.setText(getResources().getText(R.string.button_text_next));
            nextButton.setTextColor(Utils.getColorResource(R.color.actionbar_background_color_1));
        } else {
            // DialogFragment を閉じる処理にする
            nextButton.setOnClickListener(createCloseButtonClickListener());
            // Reached only on the last page, index count-1 (5 of 6). Here the next button gets the
            // close listener, the close text and the second colour. Every page change installs new
            // listener objects that replace the old ones.
            nextButton.setOnTouchListener(createCloseButtonTouchLis());
            nextButton.setText(getResources().getText(R.string.button_text_close));
            nextButton.setTextColor(Utils.getColorResource(R.color.actionbar_background_color_2));
        }
    }
}
