/*
 * Holds the request addresses the app uses, as public static final String fields with no methods
 * or instance state, so each one is a compile-time constant read by name. Most values are a server
 * script followed by an act query parameter that picks the operation, so many fields share
 * everything up to act and differ only in its value. Some fields instead end just before a
 * parameter value, path segment or file name, and they only make a full address once the caller
 * appends that text. Because Java inlines constant strings into every class that reads them, a
 * changed value reaches only the classes that are recompiled.
 */
package com.evrinix.zsrzstu.data;

/**
 * 存放需要使用的请求接口
 */
public class ConstantURL {
    /**
     * Everything before ?act= here is the same text as BASE_URL, and the query already has its
     * first parameter, so any extra parameter appended to this or any other act field must start
     * with & rather than a second ?.
     */
    public static final String TXLUPDATE =
            "http://e.campus.example/rzapp.mh.php?act=tongxunlu_update";//通讯录修改
    public static final String YOUXIANG =
            "http://e.campus.example/rzapp.mh.php?act=getCloudUrl";//邮箱
    /**
     * The report fields for delete, list and add use the script in BASESTU_URL, not the one in
     * BASE_URL; each field names its own host and script, so moving one endpoint means editing
     * only that field.
     */
    public static final String YUEBAODEL =
            "http://yx.campus.example/rzapp.xs.php?act=submit_month_del";//月报提交删除
    public static final String YUEBAOLIST =
            "http://yx.campus.example/rzapp.xs.php?act=submit_month_my";//月报提交列表
    public static final String YUEBAOADD =
            "http://yx.campus.example/rzapp.xs.php?act=submit_month_form";//月报提交添加
    public static final String ZHOUBAODEL =
            "http://yx.campus.example/rzapp.xs.php?act=submit_week_del";//周报提交删除
    public static final String ZHOUBAOLIST =
            "http://yx.campus.example/rzapp.xs.php?act=submit_week_my";//周报提交列表
    public static final String ZOUDUDOLIST =
            "http://yx.campus.example/rzapp.xs.php?act=extern_wait_tea";//走读待处理列表
    public static final String MYCOURSE =
            "http://e.campus.example/rzapp.mh.php?act=my_course";//我的课程
    /**
     * Like the other fields on BASE_URL's script, this address carries no parameters besides act;
     * any others the endpoint needs are not part of the constant.
     */
    public static final String SEMESTER =
            "http://e.campus.example/rzapp.mh.php?act=semester_list";//学期列表
    public static final String NBJK =
            "http://e.campus.example/rzapp.mh.php?act=auth_stu";
    public static final String LIUYAN =
            "http://e.campus.example/rzapp.mh.php?act=liuyan_stu";//留言
    public static final String QINGJIAADD =
            "http://e.campus.example/rzapp.mh.php?act=qingjia_add_stu";//请假添加
    public static final String LBSMY =
            "http://e.campus.example/rzapp.mh.php?act=luboshi_my";
    public static final String LBSADD =
            "http://e.campus.example/rzapp.mh.php?act=luboshi_add";
    public static final String LBSRE =
            "http://e.campus.example/rzapp.mh.php?act=luboshi_recent";
    public static final String PWDSEND =
            "http://e.campus.example/rzapp.mh.php?act=pwd_forget_send_stu";//学生忘记密码
    public static final String PWDRESET =
            "http://e.campus.example/rzapp.mh.php?act=pwd_forget_reset_stu";//学生忘记密码1
    public static final String RESETSTU =
            "http://e.campus.example/rzapp.mh.php?act=pwd_reset_stu";//重置密码
    public static final String VERSION =
            "http://e.campus.example/rzapp.mh.php?act=check_update_stu";//版本
    public static final String COURSETW =
            "http://e.campus.example/rzapp.mh.php?act=tiwen_stu2";//课程提问
    public static final String WENJUANSUBMIT =
            "http://e.campus.example/rzapp.mh.php?act=wenjuan_submit";//学生问卷提交
    /**
     * The backend JSON fields are split across separate PHP files under the same backend/json
     * path, huodong, zuowei and kongjian, and the act value selects the call within whichever file
     * the field names.
     */
    public static final String JOIN_ACTIVITY =
            "http://e.campus.example/kshpt/backend/json/huodong.json.php?act=huodong_canjia";
    public static final String ZUO_JD =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=zuowei_jiandu";
    public static final String MY_ACTIVITIES =
            "http://e.campus.example/kshpt/backend/json/huodong.json.php?act=my_huodong";
    public static final String ACTIVITY_QIANDAO =
            "http://e.campus.example/kshpt/backend/json/huodong.json.php?act=huodong_qiandao";
    /**
     * This is the only field whose value uses this script, so it shares neither BASE_URL's nor
     * BASESTU_URL's prefix.
     */
    public static final String WDMSG =
            "http://xtbg.campus.example/rzapp.xtbg.php?act=msg_count_new_stu";
    public static final String KEBIAO =
            "http://e.campus.example/rzapp.mh.php?act=kebiao_stu_new";
    public static final String ZUO_JIAO_LIST =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=jiaoshi_list";
    public static final String QJ_SHOW =
            "http://e.campus.example/rzapp.mh.php?act=leave_show";
    public static final String KCBJTJ =
            "http://e.campus.example/rzapp.mh.php?act=kcbj_tongji";
    public static final String KONG_FLOOR_LIST =
            "http://e.campus.example/kshpt/backend/json/kongjian.json.php?act=floor_list";
    /**
     * Differs from ZUO_JD only in its act value; both go to the same zuowei script.
     */
    public static final String ZUO_JDLIST =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=zuowei_jiandu_list";
    public static final String DPARTS =
            "http://yx.campus.example/rzapp.xs.php?act=getDeparts";
    /**
     * Holds the same text as ZUO_QU_LIST, but as a separate constant it changes only when it is
     * edited itself.
     */
    public static final String ZUO_QU_LIST1 =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=quyu_list";
    public static final String KONG_DA_LIST =
            "http://e.campus.example/kshpt/backend/json/kongjian.json.php?act=dachangdi_list";
    public static final String QJ_LIUCHENG =
            "http://e.campus.example/rzapp.mh.php?act=leave_liucheng";
    public static final String ZUO_QU_LIST =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=quyu_list";
    public static final String SECLIST =
            "http://e.campus.example/rzapp.mh.php?act=secmail_list";
    public static final String WENJUANMORE =
            "http://e.campus.example/rzapp.mh.php?act=wenjuan_more";//学生问卷查询
    public static final String CHANGE_SEAT_TYPE =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=zuowei_type";
    public static final String CHANGE_SEAT_ZANLI =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=zuowei_zanli";
    public static final String WZXQ =
            "http://e.campus.example/rzapp.mh.php?act=wzxq";
    /**
     * The six SUGUAN fields that end in idCard= differ only in the page path and are complete once
     * a value is appended directly. Everything after # is a URL fragment, so the page path and
     * idCard are not sent to the server in the HTTP request; only the loaded page's own script can
     * read them.
     */
    public static final String SUGUAN_GL_URL =
            "http://10.6.20.42/h5/#/pages/permissions/permissions?idCard=";
    public static final String SUGUAN_BX_URL =
            "http://10.6.20.42/h5/#/pages/repair/repair?idCard=";
    /**
     * Ends at pages/ with no page name, so a page path must be appended; that appended path also
     * falls after the #, inside the fragment.
     */
    public static final String SUGUAN_URL =
            "http://10.6.20.42/h5/#/pages/";
    public static final String SUGUAN_GK_URL =
            "http://10.6.20.42/h5/#/pages/index/index?idCard=";
    public static final String SUGUAN_WJ_URL =
            "http://10.6.20.42/h5/#/pages/investigation/investigation?idCard=";
    public static final String SUGUAN_JC_URL =
            "http://10.6.20.42/h5/#/pages/sampling/sampling?idCard=";
    public static final String SUGUAN_JY_URL =
            "http://10.6.20.42/h5/#/pages/proposal/proposal?idCard=";
    /**
     * Ends with a slash after login and has no query string, so any further path segment is
     * appended directly.
     */
    public static final String PERMISSIONS_URL =
            "http://sgxt.campus.example/dmp/m/login/";
    /**
     * Same host and dmp path as PERMISSIONS_URL, but with no trailing slash and no query, so it
     * can be requested as written.
     */
    public static final String RSA_URL =
            "http://sgxt.campus.example/dmp/secure/publicKey";
    public static final String MAYORDETAIL =
            "http://e.campus.example/rzapp.mh.php?act=mayormail_detail";
    public static final String WENJUAN =
            "http://e.campus.example/rzapp.mh.php?act=wenjuan";//学生问卷列表
    public static final String GZXQ =
            "http://e.campus.example/rzapp.mh.php?act=gongzi_xiangqing";//工资详情
    public static final String ZOUDUADD=
            "http://yx.campus.example/rzapp.xs.php?act=extern_form_stu"; //走读申请添加
    public static final String ZOUDUDEL =
            "http://yx.campus.example/rzapp.xs.php?act=extern_del_stu";//走读申请删除
    public static final String ZOUDUMYLIST =
            "http://yx.campus.example/rzapp.xs.php?act=extern_my_stu";//我的走读申请列表
    public static final String KCBJLIST =
            "http://e.campus.example/rzapp.mh.php?act=kcbj_list";//学生课程班级查询
    public static final String MAYORSUBMIT =
            "http://e.campus.example/rzapp.mh.php?act=mayormail_submit";
    public static final String HDBMLIST =
            "http://yx.campus.example/rzapp.xs.php?act=activity_enroll_list";//活动报名列表

    public static final String SECDETAIL =
            "http://e.campus.example/rzapp.mh.php?act=secmail_detail";
    public static final String ZHOUBAOADD =
            "http://yx.campus.example/rzapp.xs.php?act=submit_week_form";//周报提交添加
    /**
     * Uses the script in BASEHQFW_URL; GYBXPJ carries the same act value on BASESTU_URL's script,
     * so the act value alone does not tell the two endpoints apart.
     */
    public static final String BXPJ =
            "http://hqfw.campus.example/rzapp.hqfw.php?act=baoxiu_pingjia";//报修评价
    public static final String CJCX =
            "http://e.campus.example/rzapp.mh.php?act=cxcj_stu";//学生成绩查询
    public static final String WTHDADD =
            "http://yx.campus.example/rzapp.xs.php?act=activity_form_stu";//我的活动添加
    public static final String WTHDLIST =
            "http://yx.campus.example/rzapp.xs.php?act=activity_my_stu";//我的活动列表
    public static final String WTHDRYADD =
            "http://yx.campus.example/rzapp.xs.php?act=activity_honor_form_stu";//荣誉添加
    public static final String JSJCADD =
            "http://yx.campus.example/rzapp.xs.php?act=room_check_form";//机房检查添加
    /**
     * Shares the room_check prefix of its act with JSJCADD; the list and form calls are
     * distinguished only by the suffix after it.
     */
    public static final String JSJC =
            "http://yx.campus.example/rzapp.xs.php?act=room_check_my";//机房检查列表
    public static final String ROOM_LIST =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=room_list";//房间列表
    public static final String MY_SEAT =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=my_zuowei";
    public static final String SEAT_ORDER =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=zuowei_yuyue";
    public static final String ROOM_SEAT =
            "http://e.campus.example/kshpt/backend/json/zuowei.json.php?act=room_buju";
    public static final String WTHDZMADD =
            "http://yx.campus.example/rzapp.xs.php?act=activity_account_form";
    public static final String WTHDZMLIST =
            "http://yx.campus.example/rzapp.xs.php?act=activity_account_my";
    public static final String WTHDSHOW =
            "http://yx.campus.example/rzapp.xs.php?act=activity_history_tea";//活动显示列表
    public static final String QJADDGR =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_geren_form_stu";//个人请假
    public static final String SECSUBMIT =
            "http://e.campus.example/rzapp.mh.php?act=secmail_submit";
    public static final String KECHENGBIAO =
            "http://e.campus.example/rzapp.mh.php?act=kechengbiao_tea";//课程表
    public static final String BXADD =
            "http://hqfw.campus.example/rzapp.hqfw.php?act=baoxiu_add";//报修添加
    public static final String BOOKLIST =
            "http://e.campus.example/rzapp.mh.php?act=lend_detail_stu";//书籍查询
    public static final String LOGIN =
            "http://e.campus.example/rzapp.mh.php?act=login_stu";//学生登录
    public static final String QJDETAIL =
            "http://yx.campus.example/rzapp.xs.php?act=VerifDetail";//请假详情
    public static final String QJDEL =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_del_stu";//请假删除
    public static final String XYXW =
            "http://e.campus.example/rzapp.mh.php?act=xyxw_tea";
    public static final String YBDT =
            "http://e.campus.example/rzapp.mh.php?act=ybdt_tea";
    /**
     * No act parameter: here the script path itself selects the operation, and BGBMINFO holds
     * identical text, so both names reach the same address.
     */
    public static final String CHOSEBG =
            "http://zylt.campus.example/choicereport.php";
    public static final String BGBMINFO =
            "http://zylt.campus.example/choicereport.php";
    public static final String RIBAODEL =
            "http://yx.campus.example/rzapp.xs.php?act=submit_day_del";//日报提交删除
    public static final String TZGG =
            "http://e.campus.example/rzapp.mh.php?act=tzgg_tea";//通知公告
    public static final String TONGXUNLU =
            "http://e.campus.example/rzapp.mh.php?act=tongxunlu";//通讯录
    public static final String HDBMDO =
            "http://yx.campus.example/rzapp.xs.php?act=activity_enroll_do";//活动报名
    public static final String XYYW =
            "http://e.campus.example/rzapp.mh.php?act=tt_tea";
    public static final String ZBWEEK =
            "http://yx.campus.example/rzapp.xs.php?act=submit_week_option";//本周周报
    /**
     * Uses the same act value as BXADD but the BASESTU_URL script, so the two are separate
     * endpoints even though their queries match.
     */
    public static final String GYBXADD =
            "http://yx.campus.example/rzapp.xs.php?act=baoxiu_add";//公寓报修添加
    public static final String LUNBO =
            "http://e.campus.example/rzapp.mh.php?act=jdt_tea";//顶部轮播
    /**
     * Equals the text before ?act= in every field whose value starts with it, so an address can be
     * formed as BASE_URL plus ?act= plus an operation name. The full-address fields are separate
     * literals that do not refer to this constant, so changing it leaves them unchanged.
     */
    public static final String BASE_URL =
            "http://e.campus.example/rzapp.mh.php";//请求链接前缀
    public static final String MAYORLIST =
            "http://e.campus.example/rzapp.mh.php?act=mayormail_list";
    /**
     * On the same reports host as CHOSEBG but a different script, and also without an act
     * parameter.
     */
    public static final String BGINFO =
            "http://zylt.campus.example/reportinfo.php";
    public static final String ZOUDULIST =
            "http://yx.campus.example/rzapp.xs.php?act=extern_history_tea";//走读历史列表

    public static final String COURSELIST =
            "http://e.campus.example/rzapp.mh.php?act=my_course_stu2";//课程列表
    public static final String QDLIST =
            "http://e.campus.example/rzapp.mh.php?act=lession_present_stu2";//签到列表
    public static final String COURSEZY =
            "http://e.campus.example/rzapp.mh.php?act=course_zuoye_stu";//课程作业
    public static final String COURSETL =
            "http://e.campus.example/rzapp.mh.php?act=course_forum_stu";//课程讨论列表
    public static final String COURSEKT =
            "http://e.campus.example/rzapp.mh.php?act=course_kecheng_stu";
    public static final String COURSESTU =
            "http://e.campus.example/rzapp.mh.php?act=course_stu";
    public static final String KCTL =
            "http://e.campus.example/rzapp.mh.php?act=kechengtaolun_tijiao_stu";//课程讨论
    public static final String BOOKSEARCH =
            "http://e.campus.example/rzapp.mh.php?act=lend_search";//书籍借阅查询
    public static final String QJADDJT =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_jiti_form_stu";//集体请假
    public static final String QJADDJDX =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_jieduan_form_stu";//阶段性添加
    public static final String QJLIST =
            "http://e.campus.example/rzapp.mh.php?act=qingjia_list_stu";//请假列表
    public static final String QJLISTGR =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_geren_my_stu";//个人请假提交列表
    public static final String QJLISTJT =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_jiti_my_stu";//集体请假提交列表
    public static final String QJLISTJDX =
            "http://yx.campus.example/rzapp.xs.php?act=qingjia_jieduan_my_stu";//阶段性请假提交列表
    /**
     * Ends with a slash after json, so a file name is appended directly without adding another
     * slash.
     */
    public static final String BASE_LIBRARY_URL = "http://10.31.225.25/tsggl/backend/json/";//图书馆接口前缀

    public static final String RIBAOLIST =
            "http://yx.campus.example/rzapp.xs.php?act=submit_day_my";//日报提交列表
    public static final String RIBAOADD =
            "http://yx.campus.example/rzapp.xs.php?act=submit_day_form";//日报提交添加
    /**
     * Bare script address with no query; the repair fields BXLX, BXLIST, BXADD and BXPJ are this
     * text plus ?act= and their own operation, each written out in full.
     */
    public static final String BASEHQFW_URL = "http://hqfw.campus.example/rzapp.hqfw.php";//后勤base
    public static final String BXLX = "http://hqfw.campus.example/rzapp.hqfw.php?act=baoxiu_type";//报修类型
    public static final String BXLIST = "http://hqfw.campus.example/rzapp.hqfw.php?act=baoxiu_my";//报修列表
    public static final String CHAOSONGREN = "http://yx.campus.example/rzapp.xs.php?act=sendto_list";//抄送人
    public static final String WTHDRYLIST = "http://yx.campus.example/rzapp.xs.php?act=activity_honor_my_stu";//荣誉列表

    public static final String ZOUDUDO =
            "http://yx.campus.example/rzapp.xs.php?act=extern_verify_tea";  //走读处理

    /**
     * Bare script address with no query; the fields on this script, from the report and leave
     * forms to the dormitory checks, each repeat it in full before ?act=.
     */
    public static final String BASESTU_URL = "http://yx.campus.example/rzapp.xs.php";//学生base
    public static final String STLIST =
            "http://yx.campus.example/rzapp.xs.php?act=org_my";//社团列表
    public static final String STADD =
            "http://yx.campus.example/rzapp.xs.php?act=org_form";//社团添加
    public static final String STSHOW =
            "http://yx.campus.example/rzapp.xs.php?act=org_history_tea";//社团显示列表
    public static final String STOK =
            "http://yx.campus.example/rzapp.xs.php?act=org_my_ok";//已社团成功列表
    public static final String STHDTEA =
            "http://yx.campus.example/rzapp.xs.php?act=org_guider";//活动添加老师
    /**
     * Holds the same text as STSHOW, so both names reach the same address; each is still a
     * separate constant.
     */
    public static final String STHDSHOW =
            "http://yx.campus.example/rzapp.xs.php?act=org_history_tea";//社团显示列表
    public static final String STHDLIST =
            "http://yx.campus.example/rzapp.xs.php?act=org_activity_my";//社团活动列表
    public static final String STHDADD =
            "http://yx.campus.example/rzapp.xs.php?act=org_activity_form";//社团活动添加
    public static final String GZYF =
            "http://e.campus.example/rzapp.mh.php?act=gongzi_nyxx";//工资年月份
    public static final String SUSHE =
            "http://yx.campus.example/rzapp.xs.php?act=get_dorm_by_key";//宿舍查询
    public static final String GYBXLIST =
            "http://yx.campus.example/rzapp.xs.php?act=baoxiu_my";//公寓报修列表
    public static final String XGMM =
            "http://e.campus.example/rzapp.mh.php?act=xgmima_stu";//修改密码
    public static final String SUSHEBY =
            "http://yx.campus.example/rzapp.xs.php?act=dorm_praise_my";//宿舍表扬列表
    public static final String STUDENT =
            "http://yx.campus.example/rzapp.xs.php?act=get_stu_by_key";//学生查询
    public static final String SUSHEJC =
            "http://yx.campus.example/rzapp.xs.php?act=dorm_check_my";//宿舍卫生检查列表
    public static final String SUSHEJCADD =
            "http://yx.campus.example/rzapp.xs.php?act=dorm_check_form";//宿舍卫生检查添加
    public static final String GYBXPJ =
            "http://yx.campus.example/rzapp.xs.php?act=baoxiu_pingjia";//公寓报修评价

    public static final String SUSHEBYADD =
            "http://yx.campus.example/rzapp.xs.php?act=dorm_praise_form";//宿舍表扬添加
    /**
     * Another reports-host script with no act parameter; the script file name is what separates it
     * from BGINFO and CHOSEBG.
     */
    public static final String BRINFO =
            "http://zylt.campus.example/minereport.php";

    /**
     * BANPAI_ADD_URL and BANPAI_CHA_URL start with this text plus a further path segment, but they
     * are written out in full rather than built from it, so changing this field does not change
     * them.
     */
    public static final String BANPAI_URL = "http://face.campus.example/banpai-face-info";//班牌
    /**
     * Ends with a slash after upload-picture, so a segment is appended directly to form the
     * complete upload address.
     */
    public static final String BANPAI_ADD_URL = "http://face.campus.example/banpai-face-info/upload-picture/";//添加班牌

    /**
     * Has no trailing slash and no query, unlike BANPAI_ADD_URL, so it is complete as written.
     */
    public static final String BANPAI_CHA_URL = "http://face.campus.example/banpai-face-info/is-exist";//查询有没有班牌
    /**
     * Ends at uploadFiles/ on the same host as BANPAI_URL; a stored file's name is appended to
     * form the address of that file.
     */
    public static final String BANPA_ICON_URL = "http://face.campus.example/uploadFiles/";//班牌图标
    public static final String BANJI = "http://yx.campus.example/rzapp.xs.php?act=get_class_by_key";//查询班级列表


    /**
     * Uses the same huodong script and act parameter as JOIN_ACTIVITY, MY_ACTIVITIES and
     * ACTIVITY_QIANDAO; only the act value differs.
     */
    public static final String ACTIVITY_LIST = "http://e.campus.example/kshpt/backend/json/huodong.json.php?act=huodong_list";//活动列表
    /**
     * Like URL_DAISWPB_LIST below it, this is an act field on BASE_URL's script, with the URL_
     * prefix only in the field name.
     */
    public static final String URL_SWPB_LIST = "http://e.campus.example/rzapp.mh.php?act=award_stu";//奖励列表
    public static final String URL_DAISWPB_LIST = "http://e.campus.example/rzapp.mh.php?act=punish_stu";//处分列表


}
