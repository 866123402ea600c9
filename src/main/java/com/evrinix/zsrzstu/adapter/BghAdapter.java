/*
 * Lists talks from a JSON array in the shared item_course row. The array is copied once into a
 * list of objects, and show reads the name, expert, place, enrollment, capacity and times by key.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告会：名称、专家、地点、报名人数/容纳人数、讲座时间
 */
public class BghAdapter extends ItemCourseAdapter<JSONObject> {

    public BghAdapter(JSONArray jsonArray, Context context) {
        // The list is built at construction, so later changes to the array are not seen by the
        // adapter.
        super(list(jsonArray), context);
    }

    private static List<JSONObject> list(JSONArray jsonArray) {
        List<JSONObject> list = new ArrayList<>();
        // A null array gives an empty list; an entry that is not an object is added as null.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            list.add(jsonArray.optJSONObject(i));
        }
        return list;
    }

    @Override
    void show(ViewHolder holder, JSONObject object) throws Exception {
        // getString throws on a missing key; getView catches it, so the row keeps whatever texts
        // were set before the failure.
        holder.tvTitle.setText(object.getString("lectrue_name"));
        // For example, enroll_num 12 and stu_num 50 show "报名:12/50".
        holder.tvContent.setText("专家:" + object.getString("expert_name") + "  地点:" + object.getString("place")
                + "  报名:" + object.getString("enroll_num") + "/" + object.getString("stu_num"));
        holder.tvTime.setText(object.getString("s_time") + "至" + object.getString("e_time"));
    }
}
