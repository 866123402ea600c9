/*
 * Fills a list with the user's activities, one row per MyActivityBean.DataBean showing title, time
 * span and place, and wires each row's sign-in button. Rows reuse inflated views through a
 * ViewHolder stored as the view's tag. A press hands that row's bean to the SignActivityCallback,
 * if one was set, and only then opens CaptureActivity for a result, so the host already holds the
 * bean when the scan result comes back.
 */
package com.evrinix.zsrzstu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.home.CaptureActivity;
import com.evrinix.zsrzstu.activity.huodong.SignActivityCallback;
import com.evrinix.zsrzstu.bean.MyActivityBean;

import java.util.List;

/**
 * 我的活动：名称、时间、地点，"签到"把该行交给回调，再扫签到二维码（结果回到 context 的 onActivityResult，请求码 1）
 */
public class MyActivitiesAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports no rows, but getItem and getView index it directly.
     */
    private List<MyActivityBean.DataBean> dataBeans;
    private SignActivityCallback callback;

    public MyActivitiesAdapter(Context context, List<MyActivityBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * Optional and can be set at any time, because the click handler reads the field when the
     * click happens.
     */
    public void setActivityCallback(SignActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return (dataBeans == null) ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_activity, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the anonymous listener captures this row's bean; each bind sets a new listener
        // on the recycled button, so a click always reports the row now shown.
        final MyActivityBean.DataBean item = dataBeans.get(position);
        holder.textTitle.setText(item.getTitle());
        // With starttime 08:00 and endtime 10:00 this reads 时间：08:00 - 10:00.
        holder.textTime.setText("时间：" + item.getStarttime() + " - " + item.getEndtime());
        holder.textAddr.setText("地点：" + item.getAddr());
        holder.btQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the scanner starts; the cast that follows needs context
                // to be an Activity, or it throws ClassCastException.
                if (callback != null) {
                    callback.activityCallback(item);
                }
                ((Activity) context).startActivityForResult(new Intent(context, CaptureActivity.class), 1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_addr)
        TextView textAddr;
        @BindView(R.id.bt_qd)
        Button btQd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
