/*
 * Feeds rows from a list of SusheListBean.DataBean into a ListView, and the int tag chosen at
 * construction decides which fields appear. getView inflates a row only when no recycled view is
 * offered. It caches the bound views in a ViewHolder kept in the view's tag, fills three text
 * views by mode and hides four others. A progress dialog can be shown and cancelled through the
 * shared progressDialog field.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

public class SusheAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument, so it can be null if the caller passes null.
     */
    private List<SusheListBean.DataBean> dataBeans = new ArrayList<>();
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Mode selector read in getView: 0 shows feedback with check date, 1 shows reason with praise
     * date, 2 shows desc with check date under the classroom label.
     */
    private int tag;

    public SusheAdapter(List<SusheListBean.DataBean> dataBeans, Context context, int tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        try {
            // If the list is null, size() throws and the catch reports 0 rows, so the ListView
            // shows nothing.
            return dataBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing is recycled; the new holder is stored in the view's tag so
        // later recycled rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_qjlist, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Any other tag value writes no text into the row.
            if (tag == 0) {
                holder.textAddtime.setText("宿舍名称:" + dataBeans.get(i).getRoom_title());
                holder.textContent.setText(dataBeans.get(i).getFeedback());
                holder.textSj.setText("时间:" + dataBeans.get(i).getCheck_date());
            } else if (tag == 1) {
                holder.textAddtime.setText("宿舍名称:" + dataBeans.get(i).getRoom_title());
                holder.textContent.setText(dataBeans.get(i).getReason());
                holder.textSj.setText("时间:" + dataBeans.get(i).getPraise_date());
            } else if (tag == 2) {
                holder.textAddtime.setText("教室名称:" + dataBeans.get(i).getRoom_title());
                holder.textContent.setText(dataBeans.get(i).getDesc());
                holder.textSj.setText("时间:" + dataBeans.get(i).getCheck_date());
            }
            // These four views of the item layout are hidden on every call, whatever the mode.
            holder.tvAdduser.setVisibility(View.GONE);
            holder.lin.setVisibility(View.GONE);
            holder.textAdduser.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.GONE);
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

        /**
         * Binding fills all seven fields from the row view at once.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so only the most recent one can be
     * cancelled through it.
     */
    private void showProgressDialog(String text) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(text);
        progressDialog.setCanceledOnTouchOutside(false);    // 不能通过点击窗口外使progressDialog消失
        // Returning false leaves key handling to the dialog, so back still dismisses it.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {  // 不拦截按键,按下back实现dismiss
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    // 取消progressDialog,progressDialog彻底取消,必须加 progressDialog=null;
    private void cancleProgressDialog() {
        // The field is cleared only when the dialog is showing; a dialog already dismissed stays
        // referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
