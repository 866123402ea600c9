/*
 * Shows the user's seat bookings, one row per OrderSeatBean.DataBean, with room and seat, time
 * span and a state label. Views are recycled through a ViewHolder kept in the view's tag and bound
 * by ButterKnife. getView builds the text, and stateText turns the server's state code into its
 * label.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.OrderSeatBean;

import java.util.List;

/**
 * 我的座位预约：教室和座位、时间段、状态
 */
public class MySeatAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports no rows, while getItem and getView index it directly.
     */
    private List<OrderSeatBean.DataBean> dataBeans;

    public MySeatAdapter(Context context, List<OrderSeatBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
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
            // attachToRoot is false because the ListView adds the row itself; passing parent still
            // gives the row its layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_seat, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderSeatBean.DataBean item = dataBeans.get(position);
        // room_name A101 and seat_name 12 give the title A101 12.
        holder.textTitle.setText(item.getRoom_name() + " " + item.getSeat_name());
        holder.textTime.setText("时间：" + item.getStarttime() + " - " + item.getEndtime());
        // The state line always gets text, so a recycled row never keeps the label of its earlier
        // booking.
        holder.textState.setText("状态：" + stateText(item.getState()));
        return convertView;
    }

    /** 状态码：0 已预约，1 已签到，21 临时有事，22 午餐，23 晚餐，3 已签退 */
    private String stateText(String state) {
        // Comparing from the literal side keeps a null state safe; null, "0" and any code not
        // listed fall through to 已预约.
        if ("1".equals(state)) {
            return "已签到";
        } else if ("21".equals(state)) {
            return "临时有事";
        } else if ("22".equals(state)) {
            return "午餐";
        } else if ("23".equals(state)) {
            return "晚餐";
        } else if ("3".equals(state)) {
            return "已签退";
        }
        return "已预约";
    }

    static class ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_state)
        TextView textState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
