/*
 * Shows a news screen in which three buttons act as tabs over a ViewPager of three child
 * fragments. onActivityCreated runs initViews, which labels the buttons and builds the adapter
 * over the fragments list, and then initEvent, which attaches a page listener. A button tap only
 * changes the pager's current item. The listener then clears all three button styles and
 * highlights the one for the new page, so the highlight follows the pager whether the page changed
 * by swipe or by tap. initEvent must run after initViews, since the listener and resetColor use
 * the context that initViews assigns.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 首页  新闻
 */
public class NewsFragment extends Fragment {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.bt3)
    Button bt3;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    private Context context;
    /**
     * Field initializer, so the list persists across view recreation; initViews fills it anew with the
     * three pages each time it runs.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter mFragmentPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initEvent();
    }

    private void initEvent() {
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                // Restores all three buttons first, so only the newly selected one ends up
                // highlighted.
                resetColor();
                switch (position) {
                    case 0:
                        bt1.setTextColor(ContextCompat.getColor(context, R.color.white));
                        // The first and last buttons get their own pressed drawables, while the
                        // middle one gets a plain main_color fill.
                        bt1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_left_press));
                        break;
                    case 1:
                        bt2.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bt2.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
                        break;
                    case 2:
                        bt3.setTextColor(ContextCompat.getColor(context, R.color.white));
                        bt3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_right_press));
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already sits at item 0, so this call reports no page change and onPageSelected
        // does not run; the first button's starting look has to come from the layout.
        vpViewpager.setCurrentItem(0);
    }

    @SuppressLint("NewApi")
    private void resetColor() {
        // Each button goes back to main_color text on its unpressed background.
        bt1.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        bt1.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_left_normal));
        bt2.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        // A color resource passed to getDrawable comes back as a solid color drawable, giving the
        // middle button a plain white background.
        bt2.setBackground(ContextCompat.getDrawable(context, R.color.white));
        bt3.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        bt3.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_right_normal));
    }

    private void initViews() {

        // Assigned here because the listener and resetColor read it later.
        context = getActivity();
        bt1.setText("通知公告");
        bt2.setText("学院新闻");
        bt3.setText("院部动态");
        headerTitle.setText("新闻中心");
        headerBack.setVisibility(View.INVISIBLE);
        headerBack.setText("返回");
        //动态改变Fragment


        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        ThreeFragment1 threeFragment1 = new ThreeFragment1();
        // Without the clear, a second run after the view is recreated would leave six entries, and
        // getCount would report 6 pages instead of 3.
        fragments.clear();
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(threeFragment1);
        // The child fragment manager nests the pages inside this fragment; FragmentPagerAdapter
        // calls getItem only for positions that manager does not already hold.
        mFragmentPagerAdapter = new FragmentPagerAdapter(
                getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Page count follows the list, which is 3 after initViews.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int pos) {
                // Position indexes the list in the order it was filled: 0 is twoFragment, 1 is
                // threeFragment, 2 is threeFragment1.
                return fragments.get(pos);
            }
        };

        vpViewpager.setAdapter(mFragmentPagerAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3})
    public void onViewClicked(View view) {
        // Each tap only moves the pager; the button restyling happens in onPageSelected.
        switch (view.getId()) {
            case R.id.bt1:
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.bt2:
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.bt3:
                vpViewpager.setCurrentItem(2);
                break;
        }
    }
}
