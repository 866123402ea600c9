/*
 * Supplies list rows for a list of RiBaoListBean.DataBean items. Each row inflates item_qjlist and
 * keeps its ViewHolder in the view tag for reuse. getView hides five views in the row, fills the
 * content text from getDone and picks the date text by tag: 1 uses getDate, 2 uses getWeekth and
 * any other value uses getMonth. The two progress-dialog helpers share the progressDialog field.
 */
package com.evrinix.zsrzstu.activity.ribao;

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

public class RbAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private List<RiBaoListBean.DataBean> dataBeans = new ArrayList<>();
    private Context context;
    private int tag;
    private ProgressDialog progressDialog;

    public RbAdapter(List<RiBaoListBean.DataBean> dataBeans, Context context, int tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // If dataBeans is null, size() throws and the catch logs it, so the count stays 0 and the
        // list shows no rows.
        int size = 0;
        try {
            size = dataBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions rather than items when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The parent is passed so layout params apply, but attachToRoot is false because the
            // list attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_qjlist, viewGroup, false);
            viewHolder = new ViewHolder(view);
            // Storing the holder in the tag lets recycled rows skip the view lookup.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // All visibility calls run on every bind because a recycled row keeps its earlier state. A
        // failing item lookup is logged and the row is returned partly filled.
        try {
            viewHolder.tvAdduser.setVisibility(View.GONE);
            viewHolder.textContent.setText("完成工作:" + dataBeans.get(i).getDone());
            viewHolder.textSj.setVisibility(View.GONE);
            viewHolder.lin.setVisibility(View.GONE);
            viewHolder.textAdduser.setVisibility(View.GONE);
            viewHolder.tvProgress.setVisibility(View.GONE);

            // For example, with tag 2 and getWeekth giving 5, the label reads 日期:5.
            if (tag == 1) {
                viewHolder.textAddtime.setText("日期:" + dataBeans.get(i).getDate());
            } else if (tag == 2) {
                viewHolder.textAddtime.setText("日期:" + dataBeans.get(i).getWeekth());
            } else {
                viewHolder.textAddtime.setText("日期:" + dataBeans.get(i).getMonth());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * 进度对话框
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning false leaves every key to the dialog's default handling.
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * 取消进度框
     */
    private void cancleProgressDialog() {
        // The field is cleared only after a showing dialog is cancelled.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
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
