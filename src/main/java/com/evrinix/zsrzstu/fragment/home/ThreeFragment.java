/*
 * News list page that reuses TwoFragment and changes only the address returned by getUrl.
 */
package com.evrinix.zsrzstu.fragment.home;

/**
 * Function: 新闻中心  学院新闻
 */
public class ThreeFragment extends TwoFragment {

    @Override
    protected String getUrl() {
        return "http://e.campus.example/rzapp.mh.php?act=xyxw_tea";
    }
}
