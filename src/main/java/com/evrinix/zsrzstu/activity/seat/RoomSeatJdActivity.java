/*
 * Lets the user pick a floor, then a site on that floor, then a room on that site, each from a
 * single-choice dialog filled by a server reply, and then draws that room's seats in a SeatTable.
 * The floor list is fetched once when the screen is created. The site and room lists are fetched
 * on every tap of their text view, keyed by the id chosen one level up, and a new choice clears
 * the levels below it. Checking a seat resolves its id and asks for confirmation; confirming opens
 * the camera, and a successful shot is shrunk, saved and posted with the room, seat and user ids.
 * The fields mFloor, mSite, mClass and seatId are the shared state that carries each step to the
 * next.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.bean.ClassListBean;
import com.evrinix.zsrzstu.bean.FloorListBean;
import com.evrinix.zsrzstu.bean.SeatBean;
import com.evrinix.zsrzstu.bean.SiteListBean;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.SeatTable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RoomSeatJdActivity extends BaseActivity {
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.ll_site)
    LinearLayout llSite;
    @BindView(R.id.classs)
    TextView classs;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.bt_yuyue)
    Button btYuyue;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.seat_table)
    SeatTable mSeatTable;
    /**
     * Set to this activity in onCreate; the network callbacks below also use it to build their
     * dialogs.
     */
    private Context context;
    SharedPreferences preferences;
    /**
     * Each list bean holds the last parsed reply, and its dialog's click handler indexes getData()
     * by the tapped position, so item i in a dialog is always entry i of the bean that built it.
     */
    private FloorListBean flbean;
    private SiteListBean sibean;
    private ClassListBean clBean;
    private SeatBean mSeatBean;
    /**
     * An empty string means not chosen yet; the click handlers compare with equals(""), so these
     * must never be set to null.
     */
    private String mFloor = "";
    private String mSite = "";
    private String mClass = "";
    private String mArea = "";
    /**
     * Comes from the "id" key of the "info" preferences, or "" if absent, and is posted as user_id
     * with the photo.
     */
    private String uid;
    /**
     * Taken from the last entry of the seat list and passed to setData as the table size.
     */
    private Integer pai;
    private Integer zuo;
    /**
     * Reset to "" on every seat check and stays "" if no entry of type "e" sits at the checked
     * cell.
     */
    private String seatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_seat_jd);
        context = this;
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // every field use below depends on it.
        ButterKnife.bind(this);

        headerTitle.setText("座位布局");
        headerRight.setText("列表");
        headerRight.setVisibility(View.VISIBLE);
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        uid = preferences.getString("id", "");

        // The request is asynchronous, so until its reply is parsed a tap on the floor view does
        // nothing.
        initFloorData();

        floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // floor list not loaded yet, or its request failed
                if (flbean == null || flbean.getData() == null) {
                    return;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("请选择楼层");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < flbean.getData().size(); i++) {
                    KLog.e("--->" + flbean.getData().get(i).getFloor());
                    list.add(flbean.getData().get(i).getFloor());
                }
                // The array keeps the list order, so dialog position i maps back to
                // getData().get(i).
                String items[] = list.toArray(new String[list.size()]);
                // A checked index of -1 preselects nothing, and a tap both records the choice and
                // closes the dialog.
                dialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mFloor = flbean.getData().get(i).getId();
                        floor.setText(flbean.getData().get(i).getFloor());
                        // a new floor's site and room are picked again
                        mSite = mClass = "";
                        site.setText("");
                        classs.setText("");
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            }
        });

        site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A site list can only be requested once a floor id exists, since that id is the
                // request's parameter.
                if (mFloor.equals("")) {
                    Toast.makeText(context, "请先选择楼层", Toast.LENGTH_LONG).show();
                } else {
                    initSiteData();
                }
            }
        });

        classs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate one level down: the room request needs the chosen site id.
                if (mSite.equals("")) {
                    Toast.makeText(context, "请先选择区域", Toast.LENGTH_LONG).show();
                } else {
                    initClassData();
                }
            }
        });
    }

    /**
     * On a network error only the stack trace is printed and flbean keeps its old value, null on
     * first load, so the floor dialog stays unavailable.
     */
    private void initFloorData() {
        OkHttpUtils
                .get()
                .url("http://campus.example/backend/json/kongjian.json.php?act=floor_list")
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            KLog.json("floor_list", response);
                            // A reply that parses replaces flbean; the dialog reads it later when
                            // the floor view is tapped.
                            flbean = GsonUtils.fromJson(response, FloorListBean.class);
                            if (flbean != null) {
                                List<FloorListBean.DataEntity> data = flbean.getData();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the chosen floor id; the dialog is built inside the reply callback, so it appears only
     * after the server answers.
     */
    private void initSiteData() {
        OkHttpUtils
                .post()
                .url("http://campus.example/backend/json/kongjian.json.php?act=dachangdi_list")
                .addParams("id", mFloor)
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            KLog.e("Site_list", response);
                            sibean = GsonUtils.fromJson(response, SiteListBean.class);
                            if (sibean != null) {
                                if (sibean.getData() == null) {
                                    return;
                                }
                                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                dialog.setTitle("请选择场地");
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < sibean.getData().size(); i++) {
                                    KLog.e("--->" + sibean.getData().get(i).getSite_name());
                                    list.add(sibean.getData().get(i).getSite_name());
                                }
                                String items[] = list.toArray(new String[list.size()]);
                                dialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Picking a site clears the room, so mClass can never
                                        // point to a room from an earlier site.
                                        mSite = sibean.getData().get(i).getId();
                                        site.setText(sibean.getData().get(i).getSite_name());
                                        mClass = "";
                                        classs.setText("");
                                        dialogInterface.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });

    }

    /**
     * Posts the chosen site id and lists rooms by their site name field; errors are only printed.
     */
    private void initClassData() {
        OkHttpUtils
                .post()
                .url("http://campus.example/backend/json/zuowei.json.php?act=jiaoshi_list")
                .addParams("id", mSite)
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            KLog.e("Class_list", response);
                            clBean = GsonUtils.fromJson(response, ClassListBean.class);
                            if (clBean != null) {
                                if (clBean.getData() == null) {
                                    return;
                                }
                                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                dialog.setTitle("请选择区域");
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < clBean.getData().size(); i++) {
                                    KLog.e("--->" + clBean.getData().get(i).getSite_name());
                                    list.add(clBean.getData().get(i).getSite_name());
                                }
                                String items[] = list.toArray(new String[list.size()]);
                                dialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Choosing a room sets mClass, the one value the seat
                                        // request needs; nothing below it is cleared.
                                        mClass = clBean.getData().get(i).getId();
                                        classs.setText(clBean.getData().get(i).getSite_name());
                                        dialogInterface.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Called from the debounced listeners set up by the view binding for the back, list and
     * booking views.
     */
    @OnClick({R.id.header_back, R.id.bt_yuyue, R.id.header_right})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_yuyue:
                // The floor is checked by its shown text and the room by mClass; the site needs no
                // check of its own because mClass is emptied whenever the floor or site changes,
                // so a non-empty mClass implies a site under the current floor.
                if (TextUtils.isEmpty(floor.getText())) {
                    ToastUtils.showShortToast("请选择楼层");
                } else if (TextUtils.isEmpty(mClass)) {
                    ToastUtils.showShortToast("请选择教室");
                } else {
                    getRoomSeatInfo();
                }
                break;
            case R.id.header_right:
                startActivity(new Intent(context, SeatJdListActivity.class));
                break;
        }
    }

    /**
     * 获取座位信息
     */
    private void getRoomSeatInfo() {
        // Asks for the seats of the chosen room; a failed request is ignored and the table is left
        // as it was.
        NetUtils.getRoomSeatList(mClass, "", "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    KLog.json("seat", response);
                    // Any parse or number error, a null bean, or an empty seat list falls into the
                    // catch and shows the no-seat toast.
                    try {
                        mSeatBean = GsonUtils.fromJson(response, SeatBean.class);
                        if (mSeatBean.getData() != null) {
                            final List<SeatBean.DataBean> seats = mSeatBean.getData();
                            // 最后一个座位的排、座即为座位表的行数和列数
                            pai = Integer.valueOf(seats.get(seats.size() - 1).getPai());
                            // For example, a last entry with pai "8" and zuo "10" sizes the table
                            // as 8 by 10; this relies on the server listing that seat last.
                            zuo = Integer.valueOf(seats.get(seats.size() - 1).getZuo());
                            //设置最大可选择数
                            mSeatTable.setScreenName("讲台");
                            // Only one seat can be selected at a time.
                            mSeatTable.setMaxSelected(1);

                            // Each query scans the whole seat list; pai and zuo are 1-based while
                            // row and column are 0-based, so an entry with pai "3" and zuo "5"
                            // matches row 2, column 4.
                            mSeatTable.setSeatChecker(new SeatTable.SeatChecker() {

                                @Override
                                public boolean isValidSeat(int row, int column) {
                                    for (int i = 0; i < seats.size(); i++) {
                                        // Only cells with an entry of type "_" are invalid; every
                                        // other cell, including one with no entry at all, counts
                                        // as valid.
                                        if (seats.get(i).getType().equals("_") && row == (Integer.valueOf(seats.get(i).getPai()) - 1) && column == (Integer.valueOf(seats.get(i).getZuo()) - 1)) {
                                            return false;
                                        }
                                    }
                                    return true;
                                }

                                @Override
                                public boolean isSold(int row, int column) {

                                    for (int i = 0; i < seats.size(); i++) {
                                        // An entry of type "e" counts as sold if isseat is 1 or,
                                        // in the next test, if state is "1"; either one is enough.
                                        if (seats.get(i).getType().equals("e") && seats.get(i).getIsseat() == 1) {
                                            if (row == (Integer.valueOf(seats.get(i).getPai()) - 1) && column == (Integer.valueOf(seats.get(i).getZuo()) - 1)) {
                                                return true;
                                            }
                                        }
                                        if (seats.get(i).getType().equals("e") && "1".equals(seats.get(i).getState())) {
                                            if (row == (Integer.valueOf(seats.get(i).getPai()) - 1) && column == (Integer.valueOf(seats.get(i).getZuo()) - 1)) {
                                                return true;
                                            }
                                        }

                                    }

                                    return false;
                                }

                                @Override
                                public void checked(int row, int column) {
                                    KLog.d("已选定：" + row + ":" + column);
                                    // The checked cell and the full list go on so the seat id can
                                    // be resolved and confirmed.
                                    selectSeatInfo(row, column, seats);

                                }

                                @Override
                                public void unCheck(int row, int column) {
                                    KLog.d("取消选定：" + row + ":" + column);
                                }

                                @Override
                                public String[] checkedSeatTxt(int row, int column) {
                                    return null;
                                }

                            });

                            // The table is sized only after its name, selection limit and checker
                            // are set.
                            mSeatTable.setData(pai, zuo);
                        } else {
                            // A reply with no data shows the server's message next to the notice.
                            ToastUtils.showShortToast("暂无座位信息:" + mSeatBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("暂无座位信息！");
                    }
                }
            }
        });
    }

    /**
     * Finds the first entry of type "e" at the cell, with the same 1-based to 0-based shift as the
     * checker, and keeps its id for the upload before asking for confirmation.
     */
    private void selectSeatInfo(int row, int column, List<SeatBean.DataBean> seats) {
        seatId = "";
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).getType().equals("e") && row == (Integer.valueOf(seats.get(i).getPai()) - 1) && column == (Integer.valueOf(seats.get(i).getZuo()) - 1)) {
                seatId = seats.get(i).getId();
                break;
            }
        }
        // Shows the cell 1-based, so row 2, column 4 reads as 3排5座.
        String content = "确认选择" + (row + 1) + "排" + (column + 1) + "座拍照上传吗？";
        new MaterialDialog.Builder(context)
                .title("座位监督")
                .content(content)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming only starts the camera; the upload waits for a successful
                        // result in onActivityResult.
                        takePhoto();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling hands the cell back to the table through resetSeat so another
                        // seat can be picked.
                        mSeatTable.resetSeat(row, column);
                        dialog.dismiss();
                        return;
                    }
                })
                .show();

    }

    /**
     * Sends a multipart post with the room, seat and user ids plus the token, and attaches
     * zwjd.jpg as photo[0]; the file has to be written beforehand, which onActivityResult does
     * just before calling this.
     */
    private void submitSeatPhoto() {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://campus.example/backend/json/zuowei.json.php?act=zuowei_jiandu")
                .addParams("room_id", mClass)
                .addParams("seat_id", seatId)
                .addParams("user_id", uid)
                .addParams("token", MyApplication.getToken());
        File file = new File(MyApplication.DATA_PATH + "/", "zwjd.jpg");
        builder.addFile("photo[0]", "zwjd.jpg", file);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                BaseTRes tRes = GsonUtils.fromJson(response, BaseTRes.class);
                                // Success needs both the success flag and non-empty data; then the
                                // screen closes. If the data is not a CharSequence, the cast
                                // throws and the catch reports a failure.
                                if (tRes.isSuccess() && !TextUtils.isEmpty((CharSequence) tRes.getData())) {
                                    ToastUtils.showShortToast("提交成功！");
                                    finish();
                                } else {
                                    ToastUtils.showShortToast("提交失败！");
                                }
                            } else {
                                ToastUtils.showShortToast("提交失败！");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast("提交失败！");
                        }
                    }
                });
    }


    /**
     * Request code matched in onActivityResult to recognise the camera's result.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * The last scaled picture, recycled before a new one replaces it so the old pixels are freed.
     */
    private Bitmap bitmap;

    /**
     * 拍照
     */
    private void takePhoto() {
        // Any failure here, such as no app handling the capture intent, is only printed and no
        // photo is taken.
        try {
            File dirFile = new File(MyApplication.DATA_PATH);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(MyApplication.DATA_PATH, "pic.jpg");
            Uri imageUri;
            Intent openCameraIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.evrinix.zsrzstu.fileProvider", file);
            } else {
                openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = Uri.fromFile(file);
            }
            // The camera writes the full picture to pic.jpg instead of returning it in the intent.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, TAKE_PICTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, does nothing, and the checked seat
        // stays selected.
        if (requestCode == TAKE_PICTURE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // The order matters: scale pic.jpg, save it as zwjd.jpg, then upload, because
                    // submitSeatPhoto reads zwjd.jpg.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "zwjd.jpg", bitmap);
                    submitSeatPhoto();
                    break;
                default:
                    break;
            }
        }
    }
}
