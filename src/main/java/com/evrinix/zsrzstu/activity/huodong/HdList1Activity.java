/*
 * Shows three tab fragments in a ViewPager, with three buttons acting as a tab bar that is kept in
 * step with the pager. onCreate binds the views, stores the context, fills the pager and then
 * installs the page listener. A button tap only moves the pager, and the listener repaints the
 * buttons. The right header item opens MyHuoDongActivity for a fixed did of "6".
 */
package com.evrinix.zsrzstu.activity.huodong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment1;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment2;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment3;
import com.evrinix.zsrzstu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HdList1Activity extends BaseActivity {

    /**
     * Assigned in initConstant; the page listener and resetColor read it, so it must be set before
     * any page can be selected.
     */
    private Context mContext;
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Holds the three tab fragments in pager order, so an index here is the page position used by
     * onPageSelected and by the button clicks.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.bt3)
    Button bt3;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd_list1);
        ButterKnife.bind(this);
        // initConstant runs first, so mContext is ready before initEvent installs the listener
        // that reads it.
        initConstant();
        initViews();
        initEvent();
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    View statusBarView;

    private void initEvent() {

        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                // Every selection first returns all three buttons to the unselected look and then
                // highlights one, so only one appears selected. For example, moving from page 2 to
                // page 0 resets bt3 and then paints bt1 with white text on shape_left_press.
                resetColor();
                switch (position) {
                    case 0:

                        bt1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        bt1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_left_press));
                        break;
                    case 1:
                        // Unlike the first tab, which gets a pressed drawable, the middle and
                        // right tabs get a flat main_color fill that replaces the shape drawable
                        // set by resetColor.
                        bt2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        bt2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                        break;
                    case 2:
                        bt3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        bt3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewpager.setCurrentItem(0);
    }

    @SuppressLint("NewApi")
    private void resetColor() {
        // The unselected look is main_color text on the normal shape drawables, and bt2 and bt3
        // share shape_right_normal.
        bt1.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        bt1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_left_normal));

        bt2.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        bt2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_right_normal));

        bt3.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        bt3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_right_normal));
    }

    private void initViews() {
        headerTitle.setText("阅读培养活动");
        headerBack.setVisibility(View.VISIBLE);
        headerBack.setText("返回");
        headerRight.setText("我的活动");
        HuodongFragment1 fragment1 = new HuodongFragment1();
        HuodongFragment2 fragment2 = new HuodongFragment2();
        HuodongFragment3 fragment3 = new HuodongFragment3();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet. Otherwise it reattaches the existing one, so after the activity is
        // recreated the shown fragments may be the restored ones rather than the instances in this
        // list.
        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count follows the list, which holds three fragments.
                return fragments.size();
            }
        };

        vpViewpager.setAdapter(mFragmentPagerAdapter);
    }

    private void initConstant() {
        mContext = this;
    }

    /**
     * One handler serves all five ids, and the switch tells them apart by the tapped view's id.
     */
    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.header_back, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // Opens the activity list with did fixed to "6" and resets the pager to the first
                // tab, so tab 0 shows on return.
                mContext.startActivity(new Intent(mContext, MyHuoDongActivity.class).putExtra("did", "6"));
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.bt1:
                // The buttons only move the pager; highlighting happens afterwards in
                // onPageSelected.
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
