/*
 * Lets the user narrow a seat search level by level: floor, then site, then classroom, then area.
 * Each level is picked from a single-choice dialog filled from a server list, and the booking
 * button then opens RoomSeatActivity with the chosen ids. The floor list is fetched once in
 * onCreate and kept in flbean. Each later list is fetched only when its field is tapped, posting
 * the id picked one level up. The picked ids live in mFloor, mSite, mClass and mArea, and a new
 * pick at any level clears every level below it, so lower picks are not carried over to a new
 * parent.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.RoomListAdapter;
import com.evrinix.zsrzstu.bean.AreaListBean;
import com.evrinix.zsrzstu.bean.ClassListBean;
import com.evrinix.zsrzstu.bean.FloorListBean;
import com.evrinix.zsrzstu.bean.RoomListBean;
import com.evrinix.zsrzstu.bean.SiteListBean;
import com.evrinix.zsrzstu.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @description: 房间列表
 */
public class RoomListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.bt_yuyue)
    Button btYuyue;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.ll_site)
    LinearLayout llSite;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.classs)
    TextView classs;
    @BindView(R.id.area)
    TextView area;


    /**
     * Holds this activity for the dialogs, toasts and intents created inside listeners and network
     * callbacks.
     */
    private Context context;
    private RoomListBean bean;
    private RoomListAdapter adapter;
    /**
     * Last parsed floor list; it stays null until a floor reply parses, and the floor tap handler
     * checks for that before opening a dialog.
     */
    private FloorListBean flbean;
    /**
     * Each of these holds the last list fetched for its level, and the dialog's click handler
     * reads the picked row from it by the index the dialog reports.
     */
    private SiteListBean sibean;
    private ClassListBean clBean;
    private AreaListBean aArBean;
    /**
     * Picked ids, where an empty string means nothing is chosen at that level; the tap handlers
     * test for it to keep the order floor, site, classroom, area.
     */
    private String mFloor = "";
    private String mSite = "";
    private String mClass = "";
    private String mArea = "";
    SharedPreferences preferences;
    /**
     * Read from the "info" preferences and forwarded as is to RoomSeatActivity; it is empty if no
     * id is stored.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_list);
        ButterKnife.bind(this);

        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        uid = preferences.getString("id", "");
        headerTitle.setText("房间列表");
        headerRight.setText("我的座位预约");

        // Fetched up front so the floor dialog can open at once, without waiting on a request.
        initFloorData();
        floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // floor list not loaded yet
                if (flbean == null || flbean.getData() == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择楼层");
                // Labels are added in list order, so the index the dialog reports points back to
                // the same row in flbean.
                final List<String> items = new ArrayList<>();
                for (int i = 0; i < flbean.getData().size(); i++) {
                    KLog.e("--->" + flbean.getData().get(i).getFloor());
                    items.add(flbean.getData().get(i).getFloor());
                }
                String[] strings = new String[items.size()];
                // Checked item -1 opens the dialog with nothing preselected; a tap applies the
                // choice and closes the dialog straight away.
                builder.setSingleChoiceItems(items.toArray(strings), -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The row's id, not its label, is what the site request later sends; the
                        // label only shows the choice on screen.
                        mFloor = flbean.getData().get(i).getId();
                        floor.setText(flbean.getData().get(i).getFloor());
                        // a new floor's site, classroom and area are picked again
                        mSite = mClass = mArea = "";
                        site.setText("");
                        classs.setText("");
                        area.setText("");
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
        site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each lower level is refused with a toast until the level above has an id, so no
                // list request goes out with an empty parent id.
                if (mFloor.equals("")){
                    Toast.makeText(context,"请先选择楼层",Toast.LENGTH_LONG).show();
                }else {
                    // Unlike floors, sites are fetched again on every tap, and the dialog opens
                    // only once the reply arrives.
                    initSiteData();
                }

            }
        });
        classs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSite.equals("")){
                    Toast.makeText(context,"请先选择楼层和场地",Toast.LENGTH_LONG).show();
                }else {
                    initClassData();
                }
            }
        });
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClass.equals("")){
                    Toast.makeText(context,"请先选择楼层和场地和教室",Toast.LENGTH_LONG).show();
                }else {
                    initAreaData();
                }
            }
        });

    }

    /**
     * Uses GET with only the token; the parsed result is stored for the floor tap handler and
     * nothing is shown on arrival.
     */
    private void initFloorData() {
        OkHttpUtils
                .get()//
                .url("http://e.school.example/kshpt/backend/json/kongjian.json.php?act=floor_list")//
                .addParams("token", MyApplication.getToken())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only printed; flbean keeps its previous value and
                        // nothing here retries the fetch.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (!TextUtils.isEmpty(s)) {
                            KLog.json("floor_list", s);
                            flbean = GsonUtils.fromJson(s, FloorListBean.class);
                            if (flbean != null) {
                                flbean.getData();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the chosen floor id with the token, then builds and shows the site dialog from the
     * reply.
     */
    private void initSiteData() {
        OkHttpUtils
                .post()//
                .url("http://e.school.example/kshpt/backend/json/kongjian.json.php?act=dachangdi_list")//
                .addParams("id", mFloor)
                .addParams("token", MyApplication.getToken())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only printed, so the user gets neither a dialog nor a
                        // message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (!TextUtils.isEmpty(s)) {
                            KLog.e("Site_list",s);
                            sibean = GsonUtils.fromJson(s, SiteListBean.class);
                            // An empty or data-less reply shows no dialog and leaves the current
                            // site choice unchanged.
                            if (sibean != null && sibean.getData() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("请选择场地");
                                final List<String> items = new ArrayList<>();
                                for (int i = 0; i < sibean.getData().size(); i++) {
                                    KLog.e("--->" + sibean.getData().get(i).getSite_name());
                                    items.add(sibean.getData().get(i).getSite_name());
                                }
                                String[] strings = new String[items.size()];
                                builder.setSingleChoiceItems(items.toArray(strings), -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Choosing a site keeps the floor but clears classroom and
                                        // area, since both depend on the site.
                                        mSite = sibean.getData().get(i).getId();
                                        site.setText(sibean.getData().get(i).getSite_name());
                                        mClass = mArea = "";
                                        classs.setText("");
                                        area.setText("");
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                });
    }
    /**
     * Same pattern one level down: the chosen site id is posted, and the reply lists classrooms,
     * each labelled by its site_name field.
     */
    private void initClassData() {
        OkHttpUtils
                .post()//
                .url("http://e.school.example/kshpt/backend/json/zuowei.json.php?act=jiaoshi_list")//
                .addParams("id", mSite)
                .addParams("token", MyApplication.getToken())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (!TextUtils.isEmpty(s)) {
                            KLog.e("Class_list",s);
                            clBean = GsonUtils.fromJson(s, ClassListBean.class);
                            if (clBean != null && clBean.getData() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("请选择区域");
                                final List<String> items = new ArrayList<>();
                                for (int i = 0; i < clBean.getData().size(); i++) {
                                    KLog.e("--->" + clBean.getData().get(i).getSite_name());
                                    items.add(clBean.getData().get(i).getSite_name());
                                }
                                String[] strings = new String[items.size()];
                                builder.setSingleChoiceItems(items.toArray(strings), -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the area is cleared here, because the floor and
                                        // site are still valid for the new classroom.
                                        mClass = clBean.getData().get(i).getId();
                                        classs.setText(clBean.getData().get(i).getSite_name());
                                        mArea = "";
                                        area.setText("");
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                });
    }
    /**
     * Last level: posts the classroom id and offers areas; choosing one clears nothing, as no
     * level depends on it.
     */
    private void initAreaData() {
        OkHttpUtils
                .post()//
                .url("http://e.school.example/kshpt/backend/json/zuowei.json.php?act=quyu_list")//
                .addParams("id", mClass)
                .addParams("token", MyApplication.getToken())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        if (!TextUtils.isEmpty(s)) {
                            KLog.e("Area_list",s);
                            aArBean = GsonUtils.fromJson(s, AreaListBean.class);
                            if (aArBean != null && aArBean.getData() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("请选择区域");
                                final List<String> items = new ArrayList<>();
                                for (int i = 0; i < aArBean.getData().size(); i++) {
                                    KLog.e("--->" + aArBean.getData().get(i).getSite_name());
                                    items.add(aArBean.getData().get(i).getSite_name());
                                }
                                String[] strings = new String[items.size()];
                                builder.setSingleChoiceItems(items.toArray(strings), -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mArea = aArBean.getData().get(i).getId();
                                        area.setText(aArBean.getData().get(i).getSite_name());
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                });
    }

    /**
     * Header back closes the screen, header right opens the user's reservation list, and the
     * booking button hands the picks on.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.bt_yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, MySeatActivity.class));
                break;
            case R.id.bt_yuyue:

                // The classroom id goes out as roomId and the area id as floorId. Both are sent as
                // they stand, so an unpicked level arrives as an empty string.
                Intent it = new Intent(context, RoomSeatActivity.class);
                it.putExtra("roomId", mClass);
                it.putExtra("floorId", mArea);
                it.putExtra("uid", uid);
                startActivity(it);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {

    }
}
