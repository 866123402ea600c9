/*
 * Holds the user's parsed apartment repair requests. Each DataBean keeps twelve string fields
 * filled by a parser that matches field names to JSON keys, with getters only. Callers interpret
 * the codes themselves: score for whether a rating exists, done for handling, photos to split into
 * file names.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 公寓报修列表 (rzapp.xs.php baoxiu_my):
 * {"data":[{id,title,content,address,area,adduser,phone,score,review,done,photos,addtime}]}
 * score 为 "0" 表示还没有评价；photos 用 "|" 分隔
 */
public class GyBxBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String address;
        private String area;
        private String adduser;
        private String phone;
        /**
         * A string, so compare it with equals("0"), not ==.
         */
        private String score;
        private String review;
        private String done;
        /**
         * String.split takes a regex, so splitting on the bar needs "\\|"; a plain "|" splits
         * between every character.
         */
        private String photos;
        /**
         * Kept as received; any formatting happens in the caller.
         */
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getAdduser() {
            return adduser;
        }

        public String getPhone() {
            return phone;
        }

        public String getScore() {
            return score;
        }

        public String getReview() {
            return review;
        }

        public String getDone() {
            return done;
        }

        public String getPhotos() {
            return photos;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
