/*
 * Same activity list as HuodongFragment1, but it requests type_id 4 instead.
 */
package com.evrinix.zsrzstu.fragment.huodong;

/**
 * 阅读培养活动第 2 页：type_id 4 的活动（视图和绑定同 HuodongFragment1）
 */
public class HuodongFragment2 extends HuodongFragment1 {

    @Override
    String typeId() {
        return "4";
    }
}
