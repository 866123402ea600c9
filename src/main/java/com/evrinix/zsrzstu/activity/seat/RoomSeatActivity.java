/*
 * Lets the user pick a start and end time, load a room's seat layout for that span, pick one seat
 * on a SeatTable and confirm a booking. onCreate reads roomId, floorId and uid from the launching
 * intent, and the two time pickers fill text views whose contents are later sent as is. The check
 * button calls getRoomSeatInfo, which parses the seat list, installs a SeatChecker built from it
 * and sizes the table. Tapping a seat runs checked, then selectSeatInfo, which stores seatId and
 * shows a confirm dialog whose positive button calls orderSeat. Every failed or cancelled booking
 * calls resetSeat so the cell can be chosen again.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.socks.library.KLog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.bean.SeatBean;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;
import com.evrinix.zsrzstu.view.SeatTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RoomSeatActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_activity_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_activity_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_check)
    LinearLayout mLayoutCheck;
    @BindView(R.id.seat_table)
    SeatTable mSeatTable;
    private Context context;
    /**
     * Last parsed seat response; replaced on each successful parse.
     */
    private SeatBean mSeatBean;
    private String roomId;
    private String uid;
    /**
     * Set by selectSeatInfo and read by orderSeat, so a seat must be picked before a booking
     * request is built.
     */
    private String seatId;
    private String floorId;
    /**
     * Table size taken from the last seat entry: pai and zuo are passed to setData as its two
     * dimensions.
     */
    private Integer pai;
    private Integer zuo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_seat);
        context = this;
        ButterKnife.bind(this);

        headerTitle.setText("座位布局");
        // Stored for later requests; getStringExtra yields null when the extra is missing, and
        // that null then goes into the booking form.
        roomId = getIntent().getStringExtra("roomId");
        floorId = getIntent().getStringExtra("floorId");
        uid = getIntent().getStringExtra("uid");


    }

    @OnClick(R.id.tv_activity_start_time)
    public void selectStartTime(View view) {
        // The same Calendar is updated inside the callback and then formatted, so the text view
        // holds "yyyy-MM-dd HH:mm" in the device's default locale and time zone.
        final Calendar c1 = Calendar.getInstance();
        DateTime_Dialog dateTime_dialog = new DateTime_Dialog(context, c1);
        dateTime_dialog.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
            public void onDateTimeSet(DatePicker view, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                c1.set(Calendar.YEAR, year);
                c1.set(Calendar.MONTH, month);
                c1.set(Calendar.DAY_OF_MONTH, day);
                c1.set(Calendar.HOUR_OF_DAY, hour);
                c1.set(Calendar.MINUTE, minute);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // This text is what getRoomSeatInfo and orderSeat send as the start time, and what
                // the confirm dialog shows.
                mTvStartTime.setText(format.format(c1.getTime()));
            }
        });
    }

    @OnClick(R.id.tv_activity_end_time)
    public void selectEndTime(View view) {
        // Same flow as selectStartTime, but the result is written to the end-time view.
        final Calendar c1 = Calendar.getInstance();
        DateTime_Dialog dateTime_dialog = new DateTime_Dialog(context, c1);
        dateTime_dialog.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
            public void onDateTimeSet(DatePicker view, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                c1.set(Calendar.YEAR, year);
                c1.set(Calendar.MONTH, month);
                c1.set(Calendar.DAY_OF_MONTH, day);
                c1.set(Calendar.HOUR_OF_DAY, hour);
                c1.set(Calendar.MINUTE, minute);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mTvEndTime.setText(format.format(c1.getTime()));
            }
        });
    }

    @OnClick({R.id.header_back, R.id.btn_check})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.btn_check:
                // Both time fields must be non-empty before querying; their order and format are
                // not checked here.
                if (TextUtils.isEmpty(mTvStartTime.getText()) || TextUtils.isEmpty(mTvEndTime.getText())) {
                    ToastUtils.showShortToast("请选择时间");
                    return;
                }
                getRoomSeatInfo();
                break;
        }
    }


    /**
     * 查询座位信息
     */
    private void getRoomSeatInfo() {
        // Times are sent exactly as displayed in the two text views.
        NetUtils.getRoomSeatList(roomId, mTvStartTime.getText().toString(), mTvEndTime.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty response is ignored without any message.
                if (!TextUtils.isEmpty(response)) {
                    KLog.json("seat", response);
                    try {
                        // Any exception in this block, from bad JSON, a null type or a non-numeric
                        // pai or zuo, is caught below and shown as "no seat info".
                        mSeatBean = GsonUtils.fromJson(response, SeatBean.class);
                        if (mSeatBean.getData() != null) {
                            final List<SeatBean.DataBean> seats = mSeatBean.getData();
                            // The grid size comes from the last entry, so the server list must end
                            // with the seat whose pai and zuo are largest; for example a last
                            // entry with pai "8" and zuo "10" gives setData(8, 10). An empty list
                            // throws here and lands in the catch.
                            pai = Integer.valueOf(seats.get(seats.size() - 1).getPai());
                            zuo = Integer.valueOf(seats.get(seats.size() - 1).getZuo());
                            //设置座位
                            mSeatTable.setScreenName("讲台");
                            // Only one seat can be selected at a time, matching the single seatId
                            // kept by this activity.
                            mSeatTable.setMaxSelected(1);
                            mSeatTable.setSeatChecker(new SeatTable.SeatChecker() {
                                @Override
                                public boolean isValidSeat(int row, int column) {
                                    // A cell is invalid only when a "_" entry sits at it; pai and
                                    // zuo are 1-based and row and column 0-based, so pai "3", zuo
                                    // "5" blocks row 2, column 4. Cells with no entry count as
                                    // valid.
                                    for (int i = 0; i < seats.size(); i++) {
                                        if (seats.get(i).getType().equals("_")) {
                                            if (row == Integer.valueOf(seats.get(i).getPai()) - 1 && column == Integer.valueOf(seats.get(i).getZuo()) - 1) {
                                                return false;
                                            }
                                        }
                                    }
                                    return true;
                                }

                                @Override
                                public boolean isSold(int row, int column) {
                                    // Linear scan per cell: an "e" entry at the cell counts as
                                    // taken when getIsseat() is 1 or getState() is "1"; either
                                    // rule alone is enough.
                                    for (int i = 0; i < seats.size(); i++) {
                                        if (seats.get(i).getType().equals("e") && seats.get(i).getIsseat() == 1 && row == Integer.valueOf(seats.get(i).getPai()) - 1 && column == Integer.valueOf(seats.get(i).getZuo()) - 1) {
                                            return true;
                                        }
                                        if (seats.get(i).getType().equals("e") && "1".equals(seats.get(i).getState()) && row == Integer.valueOf(seats.get(i).getPai()) - 1 && column == Integer.valueOf(seats.get(i).getZuo()) - 1) {
                                            return true;
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public void checked(int row, int column) {
                                    KLog.d("已选定：" + row + ":" + column);
                                    // Passes the whole list on so the seat id can be looked up for
                                    // the chosen cell.
                                    selectSeatInfo(row, column, seats);
                                }

                                @Override
                                public void unCheck(int row, int column) {
                                    // Deselecting only logs; seatId keeps the last picked value
                                    // until the next pick overwrites it.
                                    KLog.d("取消选定：" + row + ":" + column);
                                }

                                @Override
                                public String[] checkedSeatTxt(int row, int column) {
                                    return null;
                                }

                            });
                            // Sizes the table after the checker is installed.
                            mSeatTable.setData(pai, zuo);
                        } else {
                            // data was null, so the server's message is shown instead.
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
     * 选中座位行列。
     */
    private void selectSeatInfo(final int row, final int column, List<SeatBean.DataBean> seats) {
        // Cleared first so an id from an earlier pick is not reused; it stays empty when no "e"
        // entry matches the cell.
        seatId = "";
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).getType().equals("e")) {
                if (row == Integer.valueOf(seats.get(i).getPai()) - 1 && (column == Integer.valueOf(seats.get(i).getZuo()) - 1)) {
                    seatId = seats.get(i).getId();
                    break;
                }
            }
        }
        // Converts the 0-based cell back to 1-based for display: row 0, column 3 reads as 1排4座.
        String contentStr = "确认选择" + (row + 1) + "排" + (column + 1) + "座吗？";
        contentStr = contentStr + "\n选座时间段：" + "\n" + mTvStartTime.getText() + " - " + mTvEndTime.getText();
        new MaterialDialog.Builder(context)
                .title("预约座位")
                .content(contentStr)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming sends the booking; the cell stays selected until the result
                        // arrives.
                        orderSeat(row, column);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling releases the cell on the table so another seat can be chosen.
                        mSeatTable.resetSeat(row, column);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 预约座位接口请求
     */
    private void orderSeat(final int row, final int column) {
        // Form fields combine the intent ids, the app-wide token, the seat id found in
        // selectSeatInfo and the displayed time strings.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("token", MyApplication.getToken());
        map.put("floor_id", floorId);
        map.put("room_id", roomId);
        map.put("seat_id", seatId);
        map.put("starttime", mTvStartTime.getText().toString());
        map.put("endtime", mTvEndTime.getText().toString());
        NetUtils.seatOrder(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure releases the cell so the user can retry.
                mSeatTable.resetSeat(row, column);
                ToastUtils.showShortToast("预约失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (!TextUtils.isEmpty(response)) {
                        BaseTRes baseTRes = GsonUtils.fromJson(response, BaseTRes.class);
                        // Success needs both isSuccess() and non-empty data; if getData() is not a
                        // CharSequence the cast throws and the catch below treats it as a failure.
                        if (baseTRes.isSuccess() && !TextUtils.isEmpty((CharSequence) baseTRes.getData())) {
                            ToastUtils.showShortToast("预约座位成功！");
                            // On success the seat list is requested again and the screen is
                            // closed.
                            getRoomSeatInfo();
                            finish();
                        } else {
                            mSeatTable.resetSeat(row, column);
                            ToastUtils.showShortToast("预约失败！");
                        }
                    } else {
                        mSeatTable.resetSeat(row, column);
                        ToastUtils.showShortToast("预约失败！");
                    }
                } catch (Exception e) {
                    // Any parse or cast error is handled like a rejected booking: the cell is
                    // released and a failure toast is shown.
                    mSeatTable.resetSeat(row, column);
                    ToastUtils.showShortToast("预约失败！");
                }
            }
        });
    }


}
