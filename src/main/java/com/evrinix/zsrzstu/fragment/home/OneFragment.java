/*
 * Builds the student home screen: a welcome line, an image banner, four icon grids and a news
 * list, all filled once the host activity exists. onActivityCreated builds the grids from parallel
 * resource arrays, then starts separate network requests whose callbacks fill the banner, the news
 * list and the unread badges of the third grid. getReadMsg runs again on each resume to refresh
 * those badges. The scan button opens a QR capture screen. onActivityResult either opens the
 * scanned text in a web page or, for seat-booking links, fetches a booking and offers leave or
 * sign-out choices that are sent back to the server. The context and SharedPreferences fields are
 * set in initData, and the request and result handlers read them afterwards.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.sunfusheng.marqueeview.MarqueeView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.home.CaptureActivity;
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.activity.home.WzDetail;
import com.evrinix.zsrzstu.adapter.Home_Adapter;
import com.evrinix.zsrzstu.adapter.XyywAdapter;
import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.bean.HomeBean;
import com.evrinix.zsrzstu.bean.MsgBean;
import com.evrinix.zsrzstu.bean.PicBean;
import com.evrinix.zsrzstu.bean.UnRead;
import com.evrinix.zsrzstu.bean.XyywBean;
import com.evrinix.zsrzstu.utils.DateUtils;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class OneFragment extends Fragment {


    /**
     * Icons for the first grid. Entry i pairs with resText1[i] and events1[i], and initData loops
     * over resText1's length, so this array must never be shorter than that one.
     */
    private int[] resImage1 = new int[]{
            R.drawable.tb15, R.drawable.tb1,
            R.drawable.tb13, R.drawable.tb2,
            R.drawable.tb12, R.drawable.tb10,
            R.drawable.tb7, R.drawable.tb36,
            R.drawable.ic_sgxt
    };

    /**
     * Twenty icons for the second grid, index-aligned with resText2 and events2. Inserting an icon
     * here without the matching text and event shifts every later tile out of step.
     */
    private int[] resImage2 = new int[]{
            R.drawable.tb5, R.drawable.tb220, R.drawable.tb23,
            R.drawable.tb24, R.drawable.tb25, R.drawable.tb26,
            R.drawable.tb27, R.drawable.tb28, R.drawable.tb29,
            R.drawable.tb30, R.drawable.tb31, R.drawable.tb32,
            // 与 resText2、events2 一一对应
            R.drawable.tb20, R.drawable.tb3, R.drawable.tb4, R.drawable.tb9,
            R.drawable.tb19, R.drawable.tb21, R.drawable.tb14, R.drawable.tb22
    };

    /**
     * Third-grid icons. These five tiles are the ones whose unread badges getReadMsg updates, by
     * position.
     */
    private int[] resImage3 = new int[]{
            R.drawable.huodong, R.drawable.zonghe,
            R.drawable.yuedu, R.drawable.zuoci,
            R.drawable.zuoweijd
    };

    private int[] resImage4 = new int[]{
            R.drawable.huodong
    };

    @BindView(R.id.home_recycle1)
    RecyclerView homeRecycle1;
    @BindView(R.id.home_recycle2)
    RecyclerView homeRecycle2;
    @BindView(R.id.home_recycle3)
    RecyclerView homeRecycle3;
    @BindView(R.id.home_recycle4)
    RecyclerView homeRecycle4;
    @BindView(R.id.home_out)
    TextView homeOut;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.home_xgmm)
    TextView homeXgmm;
    @BindView(R.id.imgadd)
    ImageView imgadd;
    /**
     * Taken from getActivity() in initData and null until then, so the click handlers, result
     * handler and network callbacks rely on initData having already run.
     */
    private Context context;
    private Home_Adapter mAdapter1;
    private Home_Adapter mAdapter2;
    private Home_Adapter mAdapter3;
    private Home_Adapter mAdapter4;

    /**
     * Private "info" store opened in initData. It supplies the display name and the "id" value
     * sent to the server as uid or user_id.
     */
    private SharedPreferences preferences;

    private int[] resText1 = new int[]{
            R.string.main1, R.string.main2,
            R.string.main3, R.string.main4,
            R.string.main6, R.string.main7,
            R.string.main8, R.string.main36,
            R.string.main42
    };
    private int[] resText2 = new int[]{
            R.string.main11, R.string.main20, R.string.main21,
            R.string.main22, R.string.main23, R.string.main24,
            R.string.main25, R.string.main26, R.string.main27,
            R.string.main28, R.string.main29, R.string.main30,
            // 与 events2 顺序相同
            R.string.main12, R.string.main13, R.string.main14, R.string.main15,
            R.string.main16, R.string.main17, R.string.main18, R.string.main19
    };
    private int[] resText3 = new int[]{
            R.string.main31, R.string.main33,
            R.string.main34, R.string.main32,
            R.string.main35
    };
    private int[] resText4 = new int[]{
            R.string.main37
    };

    /**
     * Event key set on the tile at the same index. initData copies it unchanged into the HomeBean
     * for that tile.
     */
    private String[] events1 = new String[]{
            "main1", "main2",
            "main3", "main4",
            "main5", "main7",
            "main8", "main36",
            "main42"
    };
    private String[] events2 = new String[]{
            "main11", "main20", "main21",
            "main22", "main23", "main24",
            "main25", "main26", "main27",
            "main28", "main29", "main30",
            "main12", "main13", "main14",
            "main15", "main16", "main17",
            "main18", "main19"
    };
    private String[] events3 = new String[]{
            "main31", "main33",
            "main34", "main32",
            "main35"
    };
    private String[] events4 = new String[]{
            "main37"
    };

    /**
     * Badge counts read by position when grids three and four are built. initData reads entry i
     * for each of the five third-grid tiles, so the array needs at least five entries; they are
     * all zero at build time.
     */
    private int[] unReads = new int[]{
            0, 0,
            0, 0,
            0
    };
    /**
     * Backing lists for the four adapters. getReadMsg edits entries of mArrayList3 in place and
     * then notifies mAdapter3 so the grid redraws.
     */
    private ArrayList<HomeBean> mArrayList1 = new ArrayList<>();
    private ArrayList<HomeBean> mArrayList2 = new ArrayList<>();
    private ArrayList<HomeBean> mArrayList3 = new ArrayList<>();
    private ArrayList<HomeBean> mArrayList4 = new ArrayList<>();

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.listview)
    NoScrollListView listview;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Every @BindView field stays null until this bind runs. All view setup starts later, in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: it sets preferences, which getReadMsg reads to build its request, and
        // context, which the callbacks use.
        initData();
        getNews();
        // The three requests run independently, and their callbacks may arrive in any order.
        getReadMsg();
    }

    private void initData() {
        context = getActivity();
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        // Joins the welcome text, the stored name and a suffix; when no name is stored, the
        // default value is used instead.
        homeName.setText("欢迎," + preferences.getString("name", "同学") + "同学");
        // Starts the banner request before the grids are built; its callback fills the banner
        // later.
        setBanner();
        // Builds one tile per label. Index i picks the icon, label and event at the same position;
        // every badge starts at zero and every tile is visible.
        for (int i = 0; i < resText1.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setName(resText1[i]);
            bean.setResId(resImage1[i]);
            bean.setUnRead(0);
            bean.setVisible(true);
            bean.setEvent(events1[i]);
            mArrayList1.add(bean);
        }
        for (int i = 0; i < resText2.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setName(resText2[i]);
            bean.setResId(resImage2[i]);
            bean.setUnRead(0);
            bean.setEvent(events2[i]);
            bean.setVisible(true);
            mArrayList2.add(bean);
        }
        for (int i = 0; i < resText3.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setName(resText3[i]);
            bean.setResId(resImage3[i]);
            // Badge counts come from unReads here. They are all zero unless getReadMsg has already
            // replaced the array.
            bean.setUnRead(unReads[i]);
            bean.setEvent(events3[i]);
            bean.setVisible(true);
            mArrayList3.add(bean);
        }
        for (int i = 0; i < resText4.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setName(resText4[i]);
            bean.setResId(resImage4[i]);
            bean.setUnRead(unReads[i]);
            bean.setEvent(events4[i]);
            bean.setVisible(true);
            mArrayList4.add(bean);
        }

        mAdapter1 = new Home_Adapter(context, mArrayList1, R.layout.item_home);
        // Nested scrolling is switched off so that each grid does not take scroll gestures for
        // itself.
        homeRecycle1.setNestedScrollingEnabled(false);
        // Five columns per row: the nine first-grid tiles fill two rows (5 + 4), and the twenty
        // second-grid tiles fill four.
        homeRecycle1.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        homeRecycle1.setAdapter(mAdapter1);

        mAdapter2 = new Home_Adapter(context, mArrayList2, R.layout.item_home);
        homeRecycle2.setNestedScrollingEnabled(false);
        homeRecycle2.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        homeRecycle2.setAdapter(mAdapter2);

        mAdapter3 = new Home_Adapter(context, mArrayList3, R.layout.item_home);
        homeRecycle3.setNestedScrollingEnabled(false);
        homeRecycle3.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        homeRecycle3.setAdapter(mAdapter3);

        mAdapter4 = new Home_Adapter(context, mArrayList4, R.layout.item_home);
        homeRecycle4.setNestedScrollingEnabled(false);
        homeRecycle4.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        homeRecycle4.setAdapter(mAdapter4);

    }

    /**
     * Fetches unread counts for the stored user id and writes them onto the third grid's badges.
     * It runs from onActivityCreated and again from every onResume, so coming back to this screen
     * refreshes the numbers.
     */
    private void getReadMsg() {

        OkHttpUtils.post()
                .url("http://xtbg.campus.example/rzapp.xtbg.php?act=msg_count_new_stu")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any parse failure or null data lands in the empty catch, which leaves
                        // the badges as they were.
                        try {
                            KLog.json("登录返回------>", response);
                            UnRead read = new Gson().fromJson(response, UnRead.class);
                            // Only the first three tiles get counts from the server; positions 3
                            // and 4 are reset to zero. Example: pt_hd 2, xxsy_hd 0 and ydpx_hd 5
                            // give the badges 2, 0, 5, 0, 0.
                            unReads = new int[]{
                                    read.getData().getPt_hd(), read.getData().getXxsy_hd(),
                                    read.getData().getYdpx_hd(), 0, 0
                            };
                            // Loops over the length of unReads, so mArrayList3 must hold at least
                            // five tiles; the five entries of resText3 provide them.
                            for (int i = 0; i < unReads.length; i++) {
                                mArrayList3.get(i).setUnRead(unReads[i]);
                            }
                            // Redraws the whole third grid once, after all counts are set.
                            mAdapter3.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void getMsg() {
        OkHttpUtils.post()
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("uid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            MsgBean bean = new Gson().fromJson(response, MsgBean.class);
                            List<String> list = new ArrayList<>();
                            if (bean.getData() == null) {
                                list.add("暂无消息");
                                marqueeView.startWithList(list, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            } else {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    String txt = bean.getData().get(i).getTxt();
                                    try {
                                        list.add(txt.substring(0, 20) + "...");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        list.add(txt);
                                    }


                                }

                                marqueeView.startWithList(list, R.anim.anim_bottom_in, R.anim.anim_top_out);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Loads the news list below the grids. The response's data list feeds both the adapter and the
     * click handler, so a row's position maps straight to the same item.
     */
    private void getNews() {
        OkHttpUtils.post()
                .url("http://e.campus.example/rzapp.mh.php?act=tt_tea")
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            // Declared final so the click listener below can reach the same data
                            // list that the adapter shows.
                            final XyywBean bean = new Gson().fromJson(response, XyywBean.class);
                            XyywAdapter adapter = new XyywAdapter(bean.getData(), context);
                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Opens the article detail screen, passing the item's id under
                                    // the key "id".
                                    Intent intent = new Intent(context, WzDetail.class);
                                    intent.putExtra("id", bean.getData().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * Requests banner pictures and starts the carousel with one image path per data item, read
     * from atc_pic in response order.
     */
    private void setBanner() {
        OkHttpUtils.post()
                .url("http://e.campus.example/rzapp.mh.php?act=jdt_tea")
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            PicBean bean = new Gson().fromJson(response, PicBean.class);
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(bean.getData().get(i).getAtc_pic());
                            }
                            // Each slide's image is loaded through MyLoader, which hands the path
                            // to Glide.
                            banner.setImages(list)
                                    .setImageLoader(new MyLoader())
                                    .setBannerStyle(1)
                                    .setIndicatorGravity(1).setIndicatorGravity(7)
                                    .setDelayTime(4000)
                                    .setBannerAnimation(Transformer.Default)
                                    .setImageLoader(new MyLoader())
                                    .start();
                        } catch (Exception e) {

                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止轮播
        marqueeView.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onActivityCreated when the screen first appears, so the
        // unread request is sent twice at that point.
        getReadMsg();
    }

    /**
     * Handles the three ButterKnife-bound clicks by view id.
     */
    @OnClick({R.id.home_out, R.id.imgadd, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_out:
                // Asks before quitting. The dialog cannot be cancelled with back or an outside
                // tap, and confirming calls System.exit, which ends the whole process rather than
                // finishing the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("退出？");
                builder.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.create().show();
                break;
            case R.id.imgadd:
                // Starts the QR scanner with request code 1; onActivityResult matches that code
                // when it reads the scan.
                Intent intent = new Intent(context, CaptureActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_more:

                break;
        }
    }

    /**
     * Adapter the Banner library calls for each slide. The path is the string setBanner put in the
     * list, and Glide loads it into the slide's view.
     */
    class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Handles two request codes. Code 1 is a camera scan result; code 2 is a picture chosen from
     * the media store and decoded as a QR code. Both end by opening the decoded text as a web
     * page, except that camera scans of seat-booking links go to the server first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 1) {
            // A cancelled scan can return no intent or an intent without extras; both cases end
            // here with nothing shown.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanner reports success or failure in RESULT_TYPE; any other value is
                // ignored without a message.
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    // Only text starting with this exact prefix is treated as a seat-booking
                    // request; every other scan falls through to the web page branch below.
                    if (result.startsWith("http://portal.school.example/kshpt/backend/json/zuowei.json.php?")) {
                        // The stored id is appended as user_id to the scanned query string. The
                        // prefix ends in a question mark, so the link already carries a query for
                        // the "&" to extend.
                        OkHttpUtils.post()
                                .url(result + "&user_id=" + preferences.getString("id", ""))
                                .addParams("token", MyApplication.getToken())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        try {
                                            KLog.json("登录返回------>", response);
                                            JSONObject json = new JSONObject(response);
                                            // An error value of 0 means a booking was found. The
                                            // data field then holds the booking id that the
                                            // seat-change call uses.
                                            int error = json.getInt("error");
                                            final String bookingId = json.getString("data");
                                            if (error == 0) {
                                                // Lists the four choices from array. The which index
                                                // given to onSelection follows that array's order,
                                                // and -1 means no item is preselected.
                                                new MaterialDialog.Builder(context)
                                                        .title("暂离或签退")
                                                        .items(array)
                                                        .positiveText("确认")
                                                        .negativeText("取消")
                                                        .itemsCallbackSingleChoice(
                                                                -1,
                                                                new MaterialDialog.ListCallbackSingleChoice() {
                                                                    @Override
                                                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                                        // seat stays null when a meal is picked outside its
                                                                        // time window, so no request is sent for that
                                                                        // choice.
                                                                        String seat = null;
                                                                        // Each choice index maps to the code sent to the
                                                                        // server: 0 gives "21", 1 gives "22", 2 gives "23"
                                                                        // and 3 gives "3".
                                                                        if (which == 0) {
                                                                            seat = "21";
                                                                        }
                                                                        if (which == 1) {
                                                                            int h = Integer.valueOf(DateUtils.getHour());
                                                                            // Whole hours 10 and 11 are accepted, which covers
                                                                            // 10:00 to 11:59 as the label says. Example: at
                                                                            // 11:40 getHour gives 11 and the code becomes "22";
                                                                            // at 12:05 it gives 12, a toast appears and seat
                                                                            // stays null.
                                                                            if (h >= 10 && h <= 11) {
                                                                                seat = "22";
                                                                            } else {
                                                                                ToastUtils.showShortToast("当前时间段不能选择午餐！");
                                                                            }

                                                                        }
                                                                        if (which == 2) {
                                                                            int h = Integer.valueOf(DateUtils.getHour());
                                                                            // Same check for dinner: hours 16 and 17, which is
                                                                            // 16:00 to 17:59.
                                                                            if (h >= 16 && h <= 17) {
                                                                                seat = "23";
                                                                            } else {
                                                                                ToastUtils.showShortToast("当前时间段不能选择晚餐！");
                                                                            }

                                                                        }
                                                                        if (which == 3) {
                                                                            seat = "3";
                                                                        }
                                                                        if (!TextUtils.isEmpty(seat)) {
                                                                            // Sends the booking id and the chosen code; the
                                                                            // reply is parsed as BaseTRes and reported in a
                                                                            // toast.
                                                                            NetUtils.changeSeatZanLi(bookingId, seat, new StringCallback() {
                                                                                @Override
                                                                                public void onError(Call call, Exception e, int id) {

                                                                                }

                                                                                @Override
                                                                                public void onResponse(String response, int id) {
                                                                                    // An empty reply shows nothing. A null parse result
                                                                                    // or isSuccess false both show the failure toast,
                                                                                    // with the server's message when there is one.
                                                                                    if (!TextUtils.isEmpty(response)) {
                                                                                        KLog.json("changeSeatZanLi", response);
                                                                                        BaseTRes res = GsonUtils.fromJson(response, BaseTRes.class);
                                                                                        if (res != null && res.isSuccess()) {
                                                                                            ToastUtils.showLongToast("成功");
                                                                                        } else {
                                                                                            ToastUtils.showLongToast("失败：" + (res != null ? res.getMessage() : ""));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                        // Returns true for every choice, including meal
                                                                        // choices refused by the time check.
                                                                        return true;
                                                                    }
                                                                }).show();
                                            } else {
                                                // For a non-zero error, the server's message is
                                                // shown in a dialog that the user must confirm.
                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                builder.setTitle("系统提示");
                                                builder.setMessage(json.getString("message"));
                                                builder.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });

                                                builder.create().show();
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                    } else {
                        // Any other scanned text, whether it is a link or not, is passed to
                        // WebActivity as url, with the tag 详情.
                        context.startActivity(new Intent(context, WebActivity.class)
                                .putExtra("tag", "详情").putExtra("url", result));

                    }

                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAIL) {
                    Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * 选择系统图片并解析
         */
        if (requestCode == 2) {
            // Request code 2: reads the chosen image's file path from the media store's DATA
            // column and decodes a QR code from that file.
            if (null != data) {
                Uri uri = data.getData();
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    // Uses the first row of the query. A null cursor or an empty result throws,
                    // and the catch below only prints the stack trace, so the user sees nothing.
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
                    CodeUtils.analyzeBitmap(img_path, new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            // The decoded text opens in WebActivity without the seat-booking
                            // prefix check that camera scans get.
                            context.startActivity(new Intent(context, WebActivity.class)
                                    .putExtra("tag", "详情").putExtra("url", result));
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Choice labels for the seat dialog. Their order fixes the which values 0 to 3 that
     * onSelection maps to codes, so reordering them changes what is sent to the server.
     */
    private final String[] array = new String[]{
            "临时有事（30分钟内）",
            "午餐（可选时间 10:00-12:00)",
            "晚餐（可选时间 16:00-18:00)",
            "签退"
    };
}
