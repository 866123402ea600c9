/*
 * Shared base for list adapters that show one item_course row per item. getView inflates or reuses
 * a row, keeps a ViewHolder in its tag, and passes the holder and the item to the subclass's show,
 * which sets the three texts. Exceptions from show are logged rather than thrown, so one bad
 * record does not stop the list.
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

import java.util.List;

/**
 * 课程、作业、讨论、成绩、课表、信件和报告会列表共用的行 (item_course)：名称、一行信息、一行时间。
 * 只持有传入的列表，列表变了 notifyDataSetChanged 即可
 */
public abstract class ItemCourseAdapter<T> extends BaseAdapter {
    /**
     * The caller's list, not a copy; the owner changes it and then calls notifyDataSetChanged.
     */
    private List<T> dataBeans;
    private Context context;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    ItemCourseAdapter(List<T> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    /** 把一条数据写进一行 */
    abstract void show(ViewHolder holder, T bean) throws Exception;

    @Override
    public int getCount() {
        // A null list throws here and counts as 0 rows.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflated without attaching, so the ListView's layout params apply.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // If show fails partway, texts it did not reach keep the values of the recycled row.
        try {
            show(holder, dataBeans.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Stored in the row's tag so recycled rows skip the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
