/*
 * Base for RecyclerView adapters whose rows all come from one layout. onCreateViewHolder inflates
 * layoutId into a plain BaseViewHolder, and onBindViewHolder hands the holder and the item at that
 * position to bindViews, which subclasses implement using the holder's setters.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView 通用适配器：每项用同一个布局，子类在 bindViews 里填数据
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Read directly on every count and bind, so it must not be null.
     */
    private ArrayList<T> datas;
    private int layoutId;

    public BaseRecycleAdapter(Context context, ArrayList<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Rows are recycled, so bindViews should set every view it uses, not only those that
        // differ from the layout.
        bindViews(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Changes to datas appear only after the owner calls one of the notify methods.
        return datas.size();
    }

    protected abstract void bindViews(BaseViewHolder holder, T item);
}
