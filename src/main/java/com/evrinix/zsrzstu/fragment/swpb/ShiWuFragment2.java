/*
 * Reuses ShiWuFragment1 and sets url and tag in the constructor, so the first load already uses
 * them.
 */
package com.evrinix.zsrzstu.fragment.swpb;

import com.evrinix.zsrzstu.data.ConstantURL;

/**
 * 奖惩信息的“惩处信息”页：我的处分列表 (punish_stu)，页面和绑定同 ShiWuFragment1
 */
public class ShiWuFragment2 extends ShiWuFragment1 {

    public ShiWuFragment2() {
        url = ConstantURL.URL_DAISWPB_LIST;
        tag = "2";
    }
}
