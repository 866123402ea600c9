/*
 * Wraps a RecyclerView row and sets its child views by id. Each setter looks its view up again
 * under itemView on every call and returns the holder, so several calls chain in one expression.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用 ViewHolder：按 id 设置文字、图片、显示、未读数和点击
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The id must name a TextView; stringRes is a string resource id, not a raw number.
     */
    public BaseViewHolder setText(int viewId, int stringRes) {
        ((TextView) itemView.findViewById(viewId)).setText(stringRes);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int drawableRes) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(drawableRes);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE removes the view from layout, so hidden views take no space.
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 未读数大于 0 时显示数字，否则隐藏
     */
    public BaseViewHolder setUnread(int viewId, int count) {
        // When the count is 0 or negative the old text is left in place and only hidden; for count
        // 3 the view shows "3".
        TextView view = (TextView) itemView.findViewById(viewId);
        if (count > 0) {
            view.setText(String.valueOf(count));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
