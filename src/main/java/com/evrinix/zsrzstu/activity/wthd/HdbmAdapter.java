/*
 * Adapts a list of activity entries to rows that show place, title, deadline and a status label.
 * getView reuses recycled rows through a ViewHolder stored in the view's tag. The status comes
 * from the deadline first and then from the entry's state code. The progress dialog helpers keep
 * one dialog in progressDialog, created by showProgressDialog and dismissed and cleared by
 * cancleProgressDialog.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HdbmAdapter extends BaseAdapter {
    private List<HdbmListBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    private Context context;
    // 进度对话框
    private ProgressDialog progressDialog;

    private int tag;


    public HdbmAdapter(List<HdbmListBean.DataBean.ListBean> dataBeans, Context context, int tag) {
        super();
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }


    @Override
    public int getCount() {
        try {
            return dataBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return this.dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable if the list changes.
        return position;
    }


    /**
     * 布局ID优化
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        // A new row is inflated and its holder stored in the view's tag only when nothing is
        // recycled; otherwise the existing holder is reused, which is why every visible field is
        // set again below.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        try {


            holder.textAddtime.setText("活动地点: " + dataBeans.get(position).getPlace());
            // tv_adduser and tv_progress are hidden and lin is shown for every row, because a
            // shared row layout may have been left in another state.
            holder.tvAdduser.setVisibility(View.GONE);

            holder.textContent.setText(dataBeans.get(position).getTitle());
            holder.textSj.setText("截止时间: " + dataBeans.get(position).getJzrq());
            holder.lin.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.GONE);

            try {
                // A deadline that has passed wins over any state. For a future deadline, a null
                // state shows in progress in blue, "1" shows under review, "8" shows rejected, and
                // any other value shows approved; all of these except in progress are red.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = sf.parse(dataBeans.get(position).getJzrq());
                if (System.currentTimeMillis() > d.getTime()) {
                    holder.textAdduser.setText("已过期");
                    holder.textAdduser.setTextColor(Color.RED);
                } else if (dataBeans.get(position).getState() == null) {
                    holder.textAdduser.setText("进行中");
                    holder.textAdduser.setTextColor(Color.BLUE);
                } else if ("1".equals(dataBeans.get(position).getState())) {
                    holder.textAdduser.setText("审核中");
                    holder.textAdduser.setTextColor(Color.RED);
                } else if ("8".equals(dataBeans.get(position).getState())) {
                    holder.textAdduser.setText("拒绝");
                    holder.textAdduser.setTextColor(Color.RED);
                } else {
                    holder.textAdduser.setText("审核通过");
                    holder.textAdduser.setTextColor(Color.RED);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.text_addtime)
        TextView textAddtime;
        @BindView(R.id.text_adduser)
        TextView textAdduser;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_sj)
        TextView textSj;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.lin)
        LinearLayout lin;
        @BindView(R.id.tv_adduser)
        TextView tvAdduser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces progressDialog with a new dialog each call. Touches outside the dialog do not close
     * it, and because the key listener returns false, key presses such as back still get the
     * dialog's default handling.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // Cancels only a dialog that is still showing, and then clears the field so a later call
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
