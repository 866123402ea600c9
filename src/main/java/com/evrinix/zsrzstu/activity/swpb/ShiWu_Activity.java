/*
 * Shows a two-page screen (reward information and punishment information) where two buttons act as
 * tabs over a ViewPager. onCreate binds the views and then runs initConstant, initViews and
 * initEvent in that order. initViews builds the two fragments and an adapter that serves them from
 * the fragments list. initEvent recolors the buttons whenever a page is selected. onViewClicked
 * moves the pager when a button is tapped, so a tap and a swipe both end in the same
 * onPageSelected recoloring.
 */
package com.evrinix.zsrzstu.activity.swpb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseFragmentActivity;
import com.evrinix.zsrzstu.fragment.swpb.ShiWuFragment1;
import com.evrinix.zsrzstu.fragment.swpb.ShiWuFragment2;

import java.util.ArrayList;
import java.util.List;

public class ShiWu_Activity extends BaseFragmentActivity {


    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * Set once in initConstant; resetColor and onPageSelected use it to resolve colors and
     * drawables, so it must be assigned before any page change can fire.
     */
    private Context mContext;
    /**
     * A fragment's index in this list is its page index: 0 goes with bt1 and 1 with bt2, matching
     * both onPageSelected and onViewClicked.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        //初始化控件
        ButterKnife.bind(this);

        // initConstant runs first so mContext exists before initEvent registers the listener that
        // reads it; initViews must install the adapter before initEvent calls setCurrentItem.
        initConstant();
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
                // Puts both buttons back to their normal color and shape first, so only the
                // selected page's button ends up highlighted; without it, going from page 0 to
                // page 1 would leave bt1 white as well.
                resetColor();
                switch (position) {
                    case 0:
                        bt1.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        bt1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_left_press));
                        break;
                    case 1:
                        bt2.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                        bt2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.main_color));
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewpager.setCurrentItem(0);
    }

    @SuppressLint("NewApi")
    private void resetColor() {


        bt1.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
        bt1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_left_normal));

        bt2.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
        bt2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_right_normal));
    }

    private void initViews() {
        bt1.setText("奖励信息");
        bt2.setText("惩处信息");
        headerTitle.setText("奖惩信息");
        headerBack.setVisibility(View.VISIBLE);
        headerBack.setText("返回");

        ShiWuFragment1 fragment1 = new ShiWuFragment1();
        ShiWuFragment2 fragment2 = new ShiWuFragment2();


        fragments.add(fragment1);
        fragments.add(fragment2);


        // Pages come straight from the fragments list by position and the page count is the list
        // size, so a third page would also need a third button and a matching case in
        // onPageSelected and onViewClicked.
        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        vpViewpager.setAdapter(mFragmentPagerAdapter);

    }


    private void initConstant() {
        mContext = this;
    }

    /**
     * The bt1 and bt2 cases only change the pager page; the button highlighting then happens in
     * onPageSelected rather than here.
     */
    @OnClick({R.id.header_back, R.id.bt1, R.id.bt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.header_back:
                finish();
                break;


            case R.id.bt1:
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.bt2:
                vpViewpager.setCurrentItem(1);
                break;
        }
    }


    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's status bar background view by its framework id name and
            // caches it in statusBarView, so the lookup runs only until a view is found.
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        // If the lookup finds no view, for example when the id name is not present, nothing is
        // painted.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.head_bg);
        }
    }




}
