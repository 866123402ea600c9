/*
 * Shows one of three pages in main_frame, chosen by the bottom RadioGroup. All three are added
 * once in onCreate and then switched only by hiding and showing, with current tracking which index
 * is visible.
 */
package com.evrinix.zsrzstu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.fragment.home.FourFragment;
import com.evrinix.zsrzstu.fragment.home.NewsFragment;
import com.evrinix.zsrzstu.fragment.home.OneFragment;

/**
 * 主页面：首页、新闻、我的三页，底部标签切换
 */
public class MainActivity extends BaseActivity {

    private Fragment[] fragments;
    /**
     * Index into fragments of the page now shown; it starts at 0, matching the only page left
     * visible in onCreate.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new OneFragment(), new NewsFragment(), new FourFragment()};
        // 三页都加上，切换时只显示或隐藏，不重建页面
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_frame, fragment);
            // Hiding every page but the first makes the starting value of current true.
            if (fragment != fragments[0]) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three tabs fall through and change nothing.
                if (checkedId == R.id.tab_home) {
                    show(0);
                } else if (checkedId == R.id.tab_news) {
                    show(1);
                } else if (checkedId == R.id.tab_me) {
                    show(2);
                }
            }
        });
    }

    private void show(int index) {
        // Hides the page at current before showing index; when both are the same the page ends up
        // shown, so picking the same tab again leaves it visible.
        getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[index]).commit();
        current = index;
    }
}
