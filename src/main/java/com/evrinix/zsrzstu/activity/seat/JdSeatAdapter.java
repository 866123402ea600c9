/*
 * Shows a list of seat submissions, one row per item, each with seat position, submission time,
 * review status and an image that Glide loads from the item's url. getView reuses a recycled row
 * when the list passes one in, taking its ViewHolder from the row's tag. Otherwise it inflates
 * layout_item_seat_jd, binds a new holder through ButterKnife and stores it in the tag, so each
 * row is inflated and bound only once.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrinix.zsrzstu.R;

import java.util.ArrayList;
import java.util.List;

public class JdSeatAdapter extends BaseAdapter {
    private Context context;
    private List<SeatListBean.DataBean> dataBeans = new ArrayList<>();
    private String uid;

    public JdSeatAdapter(Context context, List<SeatListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (dataBeans == null) ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids shift whenever items are added or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_seat_jd, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while filling a row is printed, and the row is still returned with
        // whatever text was set before the failure.
        try {
            holder.textTime.setText("提交时间：" + dataBeans.get(position).getTime());
            holder.textTitle.setText("座位位置：" + dataBeans.get(position).getName());
            // The review code sh maps "0" to not reviewed and "1" to passed; any other value shows
            // as not passed.
            if (dataBeans.get(position).getSh().equals("0")) {
                holder.textState.setText("审核状态：未审核");
            } else if (dataBeans.get(position).getSh().equals("1")) {
                holder.textState.setText("审核状态：通过");
            } else {
                holder.textState.setText("审核状态：未通过");
            }
            Glide.with(context).load(dataBeans.get(position).getUrl()).into(holder.img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_state)
        TextView textState;
        @BindView(R.id.img)
        ImageView img;

        /**
         * Runs once per inflated row; after that the holder is found through the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
