package com.evrinix.zsrzstu.activity.home;

/**
 * 宿管系统的网页（H5 应用）：extra "tag" 是标题，"url" 是地址；与 WebActivity 相同（开了 JavaScript 和 DOM storage）
 */
public class WebViewActivity extends WebActivity {
}
