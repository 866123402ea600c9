/*
 * Shows activities in a ListView, one item_activity row each, with title, time range and address,
 * and a join button per row. getView reuses rows through a tagged ViewHolder whose views
 * ButterKnife binds. A tap on join calls join, which sends the item's id and the stored uid
 * through NetUtils.joinActivity and reports the result with a toast. The adapter reads the list it
 * was given and keeps no copy.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.ActivityBean;
import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 活动列表：名称、时间、地点，"参加"报名该活动
 */
public class ActivityListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The user id sent with every join request; it is fixed for the adapter's lifetime.
     */
    private String uid;
    /**
     * The caller's list is used as is; changing it then calling notifyDataSetChanged shows the new
     * items.
     */
    private List<ActivityBean.DataBean> dataBeans;

    public ActivityListAdapter(Context context, String uid, List<ActivityBean.DataBean> dataBeans) {
        this.context = context;
        this.uid = uid;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty ListView.
        return (dataBeans == null) ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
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
            // Inflated with the parent but not attached, so the row takes the ListView's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below captures this row's item.
        final ActivityBean.DataBean item = dataBeans.get(position);
        holder.textTitle.setText(item.getTitle());
        // For example, start 09:00 and end 11:00 give "时间：09:00 - 11:00".
        holder.textTime.setText("时间：" + item.getStarttime() + " - " + item.getEndtime());
        holder.textAddr.setText("地点：" + item.getAddr());
        // A new listener is set on every bind, so a recycled row joins its current item rather
        // than the one it last showed.
        holder.btJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join(item);
            }
        });
        return convertView;
    }

    private void join(ActivityBean.DataBean item) {
        // The result is shown only through toasts; the list itself is not changed.
        NetUtils.joinActivity(item.getId(), uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast("未知错误！请检查您的网络！");
            }

            @Override
            public void onResponse(String response, int id) {
                // A null or empty response shows no toast at all.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        KLog.json("join_activity", response);
                        // Any parse failure, including a null result here, falls into the catch
                        // and shows the generic failure toast.
                        BaseTRes res = GsonUtils.fromJson(response, BaseTRes.class);
                        if (res.isSuccess()) ToastUtils.showShortToast("报名成功");
                        else ToastUtils.showShortToast("报名失败：" + res.getMessage());
                    } catch (Exception e) {
                        ToastUtils.showShortToast("报名失败！");
                    }
                }
            }
        });
    }

    /**
     * Stored as the row's tag so reused rows skip the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_addr)
        TextView textAddr;
        @BindView(R.id.bt_join)
        Button btJoin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
