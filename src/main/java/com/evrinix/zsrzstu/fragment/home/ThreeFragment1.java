/*
 * TwoFragment news list that differs only in the address returned by getUrl.
 */
package com.evrinix.zsrzstu.fragment.home;

/**
 * Function: 新闻中心  院部动态
 */
public class ThreeFragment1 extends TwoFragment {

    @Override
    protected String getUrl() {
        return "http://e.campus.example/rzapp.mh.php?act=ybdt_tea";
    }
}
