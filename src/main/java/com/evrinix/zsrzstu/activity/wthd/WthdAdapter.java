/*
 * Feeds a ListView with activity entries by inflating item_qjlist rows and filling each with a
 * date, title, place and approval label. getView reuses a recycled row through the ViewHolder kept
 * in its tag, so inflation and view lookups run only for new rows. The list passed to the
 * constructor is held by reference and read on every getCount and getView call, so changes to it
 * show once the list view redraws.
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
import com.evrinix.zsrzstu.bean.WthdListBean;

import java.util.ArrayList;
import java.util.List;

public class WthdAdapter extends BaseAdapter {
    private List<WthdListBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    private Context context;
    private ProgressDialog progressDialog;
    private int tag;

    public WthdAdapter(List<WthdListBean.DataBean.ListBean> dataBeans, Context context, int tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw, and the catch turns that into zero rows instead of a
        // crash.
        try {
            return dataBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds handling: a position outside the list throws.
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its slot and not its entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is free to recycle, so a new row is built and its holder
        // is stored in the tag for later reuse.
        if (convertView == null) {
            // attachToRoot is false, so the parent supplies layout params but the ListView itself
            // adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If a bean getter or a null field throws partway through, the error is only logged. Views
        // not yet set keep what the recycled row showed before.
        try {

            holder.textAddtime.setText("活动日期:" + dataBeans.get(position).getHdrq());
            // Visibilities are set on every call because a recycled row may carry states from
            // another entry.
            holder.tvAdduser.setVisibility(View.GONE);
            holder.textContent.setText(dataBeans.get(position).getTitle());
            holder.textSj.setText("活动地点: " + dataBeans.get(position).getPlace());
            holder.lin.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.GONE);
            // A pstate of "0" gets the first label in red and "1" gets the second in blue. Any
            // other string, including "", falls to the third label in red. A null pstate throws
            // here and is caught below.
            if (dataBeans.get(position).getPstate().equals("0")){
                holder.textAdduser.setText("审批中");
                holder.textAdduser.setTextColor(Color.RED);
            }else if (dataBeans.get(position).getPstate().equals("1")){
                holder.textAdduser.setText("已审批");
                holder.textAdduser.setTextColor(Color.BLUE);
            }else {
                holder.textAdduser.setText("拒绝");
                holder.textAdduser.setTextColor(Color.RED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Each call builds a new dialog and replaces the reference. The key listener returns false, so
     * key presses, including back, still get their default handling.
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
        // The null and isShowing checks make repeated calls harmless. Clearing the reference means
        // the next show starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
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

        /**
         * ButterKnife.bind fills the annotated fields through WthdAdapter$ViewHolder_ViewBinding,
         * so they are non-null after construction.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
