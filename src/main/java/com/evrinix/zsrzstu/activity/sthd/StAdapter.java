/*
 * Turns a list of StListBean list items into rows of the item_qjlist layout. Each row shows the
 * item's guider, title and phone, plus a status label whose text and colour come from pstate. Rows
 * reuse their holders through the convertView tag, so views are looked up only when a row is first
 * inflated. The constructor keeps the caller's list reference, so changes to that list appear
 * after a data-set notify.
 */
package com.evrinix.zsrzstu.activity.sthd;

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
import com.evrinix.zsrzstu.bean.StListBean;

import java.util.ArrayList;
import java.util.List;

public class StAdapter extends BaseAdapter {
    /**
     * The initial empty list is always replaced by the constructor's argument.
     */
    private List<StListBean.DataBean.ListBean> dataBeans=new ArrayList<>();
    private Context context;
    private int tag;
    private ProgressDialog progressDialog;

    public StAdapter(List<StListBean.DataBean.ListBean> dataBeans, Context context, int tag){
        this.dataBeans=dataBeans;
        this.context=context;
        this.tag=tag;
    }

    @Override
    public int getCount() {
        // A null list throws here, and the catch reports zero rows.
        try {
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
        // Ids are plain positions, so they are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated and store their holder in the tag; recycled rows take the holder
        // back, so binding costs only the setText calls.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An exception part-way through (for example a null pstate) leaves the rest of a recycled
        // row showing the previous item's values.
        try {
            viewHolder.textAddtime.setText("指导老师:"+dataBeans.get(position).getGuider());
            // Visibility is set on every bind, so recycled rows always end up in the same state.
            viewHolder.tvAdduser.setVisibility(View.GONE);
            viewHolder.textContent.setText(dataBeans.get(position).getTitle());
            viewHolder.textSj.setText( "联系方式: "+dataBeans.get(position).getPhone());
            viewHolder.lin.setVisibility(View.VISIBLE);
            viewHolder.tvProgress.setVisibility(View.GONE);
            // pstate "0" gives a red first label and "1" a blue second label; any other value,
            // such as "2", gets the red third label.
            if(dataBeans.get(position).getPstate().equals("0")){
                viewHolder.textAdduser.setText("审批中");
                viewHolder.textAdduser.setTextColor(Color.RED);
            }
            else if(dataBeans.get(position).getPstate().equals("1")){
                viewHolder.textAdduser.setText("已审批");
                viewHolder.textAdduser.setTextColor(Color.BLUE);
            }
            else{
                viewHolder.textAdduser.setText("拒绝");
                viewHolder.textAdduser.setTextColor(Color.RED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
    /**
     * 显示进度对话框
     */

    private void showProgressDialog(String message) {
        // Each call makes a new dialog and overwrites the field; the key listener returns false,
        // so key events still get the dialog's default handling.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        progressDialog.show();

    }

    /**
     * 关闭对话框
     */

    private void cancleProgressDialog() {
        // Cancels only a showing dialog, then clears the field, so a second call does nothing.
        if(progressDialog != null && progressDialog.isShowing()){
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
