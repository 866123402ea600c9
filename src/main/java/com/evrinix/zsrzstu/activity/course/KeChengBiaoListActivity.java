/*
 * Shows the student timetable that the server returns for a chosen date, drawn as a SmartTable
 * grid. onCreate styles the table, puts today's date in the read-only date field and requests that
 * date's timetable. Picking another date in the dialog writes it to the field and requests again.
 * Each response replaces listBeen, and the callback lays it into a seven-column, four-row array: a
 * column of period labels followed by six weekday columns. A custom draw format paints each cell,
 * and a click listener opens a detail dialog for cells that carry a room.
 */
package com.evrinix.zsrzstu.activity.course;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.DrawUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.bean.CourseData;
import com.evrinix.zsrzstu.bean.KcbListBean;
import com.evrinix.zsrzstu.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KeChengBiaoListActivity extends BaseActivity {


    private SmartTable<CourseData> table;
    SharedPreferences preferences;
    KcbListBean bean;
    /**
     * Courses from the latest response. Cleared at the start of each response, so a failed parse
     * or a response without data leaves only the period labels in the grid.
     */
    List<CourseData> listBeen = new ArrayList<>();
    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.edit_xn)
    EditText editXn;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.search)
    Button search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kblist);
        ButterKnife.bind(this);
        context = this;
        // Holds the logged-in user's id under "id", which is sent as uid with each request.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);

        headerTitle.setText("我的课表");
        // Cell text defaults to 15sp, while column titles use the smaller style built below.
        // Padding is zeroed so the fixed sizes from measureWidth and measureHeight alone set the
        // layout.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 15));
        table = (SmartTable<CourseData>) findViewById(R.id.table);
        FontStyle fontStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.text_color1));
        table.getConfig().setColumnTitleStyle(fontStyle);//设置标题头样式
        table.getConfig().setHorizontalPadding(0);
        table.getConfig().setVerticalPadding(0);
        table.getConfig().setContentGridStyle(new LineStyle());
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);//隐藏表头
        // The field and the first request use the same current date string, so the shown date
        // matches the loaded timetable.
        editXn.setText(DateUtils.getDateYMD());
        initData(DateUtils.getDateYMD());
        // Made non-focusable so a tap raises the date picker instead of the keyboard; the text
        // changes only through onDateSet.
        editXn.setFocusable(false);

        editXn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog;
                datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Builds year-MM-dd with zero padding; monthOfYear 2 and
                                // dayOfMonth 5 give "-03-05" after the year, because monthOfYear
                                // counts from zero.
                                String time = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
                                        + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                Log.e("选定时间：", time);
                                editXn.setText(time);//日期选择
                                initData(time);
                            }
                        }, DateUtils.getDateYear(), DateUtils.getDateMonth() - 1, DateUtils.getDateDay());
                datePickerDialog.show();
            }
        });
    }

    /**
     * Posts the token, the stored user id and the date string. The callback rebuilds the whole
     * table each time, so every date pick replaces the grid.
     */
    private void initData(String time) {
        OkHttpUtils.post().url("http://e.campus.example/rzapp.mh.php?act=kebiao_stu_new")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .addParams("date", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            // Cleared before parsing so that a failed parse leaves an empty list
                            // rather than the previous date's courses.
                            listBeen.clear();
                            bean = gson.fromJson(response, KcbListBean.class);
                            // Set before the null check. When data is null the header falls back
                            // to the plain title and the server's message is toasted.
                            tvKc.setText("课程表(教学第" + bean.getWeekth() + "周)");
                            if (bean.getData() != null) {
                                listBeen = bean.getData();
                            } else {
                                tvKc.setText("课程表");
                                Toast.makeText(context, "" + bean.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when parsing failed, so the table is rebuilt with at least the
                        // period labels.
                        try {
                            String[] titles = new String[]{"时间", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                            // datas[i] is column i, matching titles[i]. Each column has four rows,
                            // one per two-period block.
                            CourseData[][] datas = new CourseData[7][];
                            for (int i = 0; i < 7; i++) {
                                CourseData[] datas1 = new CourseData[4];
                                for (int j = 0; j < 4; j++) {
                                    try {
                                        // Scans every course for each cell: the character at index
                                        // 1 of jcz must equal the column and the one at index 2
                                        // the block number counted from 1. A jcz with 3 and 2 at
                                        // those positions lands in column 3 (星期三), row 1 (3-4节).
                                        // When several courses match, the last one in the list
                                        // wins. A jcz that is too short or not a digit throws,
                                        // which ends the scan for that cell only.
                                        for (int w = 0; w < listBeen.size(); w++) {
                                            int k = Integer.valueOf(listBeen.get(w).getJcz().substring(1, 2));
                                            int z = Integer.valueOf(listBeen.get(w).getJcz().substring(2, 3));

                                            if (k == i && z == j + 1) {
                                                datas1[j] = listBeen.get(w);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Column 0 holds the block labels and overwrites anything the
                                    // scan put there. These label objects get only kcmc, and the
                                    // draw format and click listener rely on that to tell them
                                    // from courses.
                                    if (i == 0 && j == 0) {
                                        CourseData team = new CourseData();
                                        team.setKcmc("1-2节");
                                        datas1[j] = team;
                                    }
                                    if (i == 0 && j == 1) {
                                        CourseData team = new CourseData();
                                        team.setKcmc("3-4节");
                                        datas1[j] = team;
                                    }
                                    if (i == 0 && j == 2) {
                                        CourseData team = new CourseData();
                                        team.setKcmc("5-6节");
                                        datas1[j] = team;
                                    }
                                    if (i == 0 && j == 3) {
                                        CourseData team = new CourseData();
                                        team.setKcmc("7-8节");
                                        datas1[j] = team;
                                    }
                                }
                                datas[i] = datas1;
                            }
                            // Every cell is fixed at 50dp wide and 120dp high, whatever its text.
                            ArrayTableData<CourseData> arrayTableData = ArrayTableData.create("课程表", titles, datas,
                                    new IDrawFormat<CourseData>() {
                                        @Override
                                        public int measureWidth(Column<CourseData> column, int position, TableConfig config) {
                                            return DensityUtils.dp2px(context, 50);
                                        }

                                        @Override
                                        public int measureHeight(Column<CourseData> column, int position, TableConfig config) {
                                            return DensityUtils.dp2px(context, 120);
                                        }

                                        @Override
                                        public void draw(Canvas c, Rect rect, CellInfo<CourseData> cellInfo, TableConfig config) {
                                            Paint paint = config.getPaint();
                                            paint.setStyle(Paint.Style.FILL);
                                            // Empty cells and courses, which have jcz set, get a
                                            // white box inset 5px on each side. Label cells fall
                                            // through to the else branch.
                                            if (cellInfo.data == null || cellInfo.data.getJcz() != null) {
                                                paint.setColor(ContextCompat.getColor(context, R.color.white));
                                                c.drawRect(rect.left + 5, rect.top + 5, rect.right - 5, rect.bottom - 5, paint);
                                                paint.setColor(ContextCompat.getColor(context, R.color.text_color1));
                                                try {
                                                    if (cellInfo.data == null) {
                                                        return;
                                                    }
                                                    // Course name and room are each cut into 6-character
                                                    // lines and drawn stacked, name first. A null name
                                                    // or room throws inside getStrList, and the catch
                                                    // leaves the cell with only its white box.
                                                    List<String> kcmc = getStrList(cellInfo.data.getKcmc(), 6);
                                                    List<String> room = getStrList(cellInfo.data.getRoom(), 6);
                                                    kcmc.addAll(room);
                                                    String[] toStringArray = kcmc.toArray(new String[kcmc.size()]);
                                                    DrawUtils.drawMultiText(c, paint, rect, toStringArray);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                paint.setColor(ContextCompat.getColor(context, R.color.white));
                                                // Label cells are drawn flush with the left edge and
                                                // as a single line of text.
                                                c.drawRect(rect.left, rect.top + 5, rect.right - 5, rect.bottom - 5, paint);
                                                paint.setColor(ContextCompat.getColor(context, R.color.text_color1));
                                                DrawUtils.drawSingleText(c, paint, rect, cellInfo.data.getKcmc());
                                            }

                                        }
                                    });

                            arrayTableData.setOnItemClickListener(new TableData.OnItemClickListener<CourseData>() {
                                @Override
                                public void onClick(Column column, String value, CourseData courseData, int col, int row) {
                                    // Empty cells and period labels have no room, so clicks on
                                    // them do nothing.
                                    if (courseData == null || courseData.getRoom() == null) {
                                        return;
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("课程详情");
                                    builder.setMessage(courseData.getKcmc() + "\n教室:" + courseData.getRoom() + "\n周次:" + courseData.getStimezc());
                                    builder.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            table.setTableData(arrayTableData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On failure the table is redrawn with whatever data it already held.
                            table.invalidate();
                        }
                    }
                });
    }

    /**
     * Splits a string into consecutive pieces of the given length, with the last piece possibly
     * shorter: "ABCDEFGHIJ" with length 6 gives ["ABCDEF", "GHIJ"], and an empty string gives an
     * empty list. The loop runs while a piece's start index lies inside the string. A null string
     * throws from the loop test, which is outside the try.
     */
    public static List<String> getStrList(String inputString, int length) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i * length < inputString.length(); i++) {
            try {
                if (inputString.length() >= (i + 1) * length) {
                    list.add(inputString.substring(i * length, (i + 1) * length));
                } else {
                    list.add(inputString.substring(i * length, inputString.length()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Wired by the view binding to the back button only, which closes the screen.
     */
    @OnClick(R.id.header_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }
}
