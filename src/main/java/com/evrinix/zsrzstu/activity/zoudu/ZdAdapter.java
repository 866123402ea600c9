/*
 * Feeds a ListView with one row per entry, each row showing a formatted add time, an address, a
 * date range and a colour-coded status. getView inflates the row layout only when no recycled view
 * is offered, keeps a ViewHolder in the view's tag, and fills it from the entry at that position.
 * The constructor stores the caller's list reference, so later changes to that list show on the
 * next redraw.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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
import com.evrinix.zsrzstu.activity.qingjia.QjListBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ZdAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's argument; if null is passed there, getCount reports zero rows.
     */
    private List<QjListBean.DataBean.ListBean> dataBeans = new ArrayList<>();

    public ZdAdapter(List<QjListBean.DataBean.ListBean> dataBeans, Context context, int tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    private ProgressDialog progressDialog;
    private Context context;
    private int tag = 0;

    @Override
    public int getCount() {
        // A null list throws here; the exception is logged and zero rows are reported instead.
        try{
            return dataBeans.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An exception from any entry field stops the remaining setters for this row. The setters
        // before it stay applied, and the view is still returned.
        try{

            holder.textAddtime.setText(Utils.formatTimeStamp(dataBeans.get(position).getAddtime()));

            holder.tvAdduser.setVisibility(View.GONE);

            holder.textContent.setText(dataBeans.get(position).getAddr());

            // Joins the entry's start and end values with a fixed label before them and a fixed
            // word between them.
            holder.textSj.setText("时间: " + dataBeans.get(position).getSqsjc() + "至" + dataBeans.get(position).getSqsjz());

            holder.lin.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.GONE);

            // Status "0" and "1" map to their own labels, in red and blue. Every other string,
            // including an empty one, gets the third label in red. A null status throws here, so a
            // recycled row keeps its previous status text.
            if (dataBeans.get(position).getPstate().equals("0")) {
                holder.textAdduser.setText("审批中");
                holder.textAdduser.setTextColor(Color.RED);
            } else if (dataBeans.get(position).getPstate().equals("1")) {
                holder.textAdduser.setText("已审批");
                holder.textAdduser.setTextColor(Color.BLUE);
            } else {
                holder.textAdduser.setText("拒绝");
                holder.textAdduser.setTextColor(Color.RED);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * 展示等待框
     */
    private void showProgressDialog(String s) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(s);//提示消息
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();//显示等待框
    }

    /**
     * 取消显示等待框
     */
    private void cancleProgressDialog() {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
