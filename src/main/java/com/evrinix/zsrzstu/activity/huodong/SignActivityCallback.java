/*
 * Delivers one chosen activity entry to a listener that records it.
 */
package com.evrinix.zsrzstu.activity.huodong;

import com.evrinix.zsrzstu.bean.MyActivityBean;

public interface SignActivityCallback {
    void activityCallback(MyActivityBean.DataBean data);
}
