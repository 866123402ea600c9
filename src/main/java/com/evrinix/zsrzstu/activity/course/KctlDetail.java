/*
 * Read-only view of one discussion topic, filled entirely from the extras put in by
 * CourseTlActivity's row click; initData makes no request. The content extra is rendered as HTML,
 * so its tags become styled text rather than literal markup. Two regex helpers return capture
 * group 1 of matches in a string.
 */
package com.evrinix.zsrzstu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KctlDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    Context context;
    String id;
    SharedPreferences preferences;

    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.tv_zybt)
    TextView tvZybt;
    @BindView(R.id.tv_zynr)
    TextView tvZynr;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hdsj)
    TextView tvHdsj;
    @BindView(R.id.tv_py)
    TextView tvPy;
    @BindView(R.id.bt_qd)
    Button btQd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxq);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        Intent intent=getIntent();
        id = intent.getStringExtra("id");
        headerTitle.setText("课程讨论详情");
        tvTitle.setText(intent.getStringExtra("title"));
        // Html.fromHtml turns tags in the content into styled spans, while plain text passes
        // through as it is.
        tvZynr.setText(Html.fromHtml(intent.getStringExtra("content")));
        tvScore.setText(intent.getStringExtra("name"));
        tvHdsj.setText(Utils.formatTimeStamp(intent.getStringExtra("addtime")));
        tvPy.setText(intent.getStringExtra("remark"));
    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Returns capture group 1 of every match, in order. For soap "a[x]b[y]" and rgex "\\[(.*?)\\]"
     * the result is [x, y]. The pattern needs at least one group, otherwise group(1) throws, and
     * no match gives an empty list.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            int i = 1;
            list.add(m.group(i));
            i++;
        }
        return list;
    }

    // 取单个字符串
    public String getSubUtilSimple(String soap, String rgex) {
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            return m.group(1);
        }
        return "";
    }

    private void initData() {
    }
}
