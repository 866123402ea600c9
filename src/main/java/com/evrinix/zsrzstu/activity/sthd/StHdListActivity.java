package com.evrinix.zsrzstu.activity.sthd;

//社团活动列表: the club list screen over org_activity_my, adding through StHdActivity, details in StHdDetail
public class StHdListActivity extends StListActivity {

    /**
     * Reuses the club list screen; only the title, the act endpoint and the two target screens
     * differ.
     */
    public StHdListActivity() {
        super("社团活动列表", "org_activity_my", StHdDetail.class, StHdActivity.class);
    }
}
