/*
 * Gives the check-in record list and the question list one shared row shape of title, creation
 * time and state, all strings.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 签到记录 (lession_present_stu2) 和我的提问 (tiwen_stu2):
 * {"data":[{"title","addtime","state"}]}
 */
public class QiandaoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String addtime;
        /**
         * Kept as text; this class gives its values no meaning.
         */
        private String state;

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getState() {
            return state;
        }
    }
}
