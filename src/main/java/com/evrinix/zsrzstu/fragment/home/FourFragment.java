/*
 * Shows the user's page: the layout is inflated and bound in onCreateView, and onActivityCreated
 * then fills the header and two text lines from the "info" preferences. Taps on six rows go
 * through one click handler. One row opens an exit confirmation that ends the process, and the
 * others start other activities, one of them with extras for a document viewer. The context field
 * is set in initData and used by the click handler, so clicks depend on initData having run first.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.home.InfoActivity;
import com.evrinix.zsrzstu.activity.home.WebWPSActivity;
import com.evrinix.zsrzstu.activity.setting.About_Activity;
import com.evrinix.zsrzstu.activity.setting.SettingActivity;
import com.evrinix.zsrzstu.activity.setting.YjActivity;

/**
 * Function: 我的  用户信息与设置入口
 */
public class FourFragment extends Fragment {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private Context context;
    private SharedPreferences preferences;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        // Binding must happen before any bound field is touched; initData and the click handler
        // both rely on it.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, so getActivity inside initData returns a usable
        // context.
        initData();

    }

    private void initData() {
        context = getActivity();
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("我的");
        headerBack.setVisibility(View.INVISIBLE);
        // Falls back to the given defaults when nothing is stored, for example before any name has
        // been saved under "name".
        tvName.setText(preferences.getString("name", "老师"));
        // The second line shows the stored "depart" entry, not a phone number.
        tvPhone.setText(preferences.getString("depart", "示例大学"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife wires this handler to all six ids during bind, and the switch tells the taps
     * apart by view id.
     */
    @OnClick({R.id.setting_exit, R.id.Re_info, R.id.Re_sz, R.id.Re_gy, R.id.Re_yj, R.id.Re_dc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("退出？");
                // Not cancelable, so the back key or a touch outside cannot close the dialog; only
                // the two buttons can.
                builder.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Left empty because the dialog dismisses itself when a button is pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create().show();
                break;
            case R.id.Re_info:
                startActivity(new Intent(context, InfoActivity.class));
                break;
            case R.id.Re_sz:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.Re_gy:
                startActivity(new Intent(context, About_Activity.class));
                break;
            case R.id.Re_dc:
                // The receiving activity gets a display name under "tag" and a document address
                // under "url"; these key strings must match what it reads.
                startActivity(new Intent(context, WebWPSActivity.class)
                        .putExtra("tag", "使用指南.doc")
                        .putExtra("url", "http://files.example/app/readme-stu.doc"));
                break;
            case R.id.Re_yj:
                startActivity(new Intent(context, YjActivity.class));
                break;
        }
    }
}
