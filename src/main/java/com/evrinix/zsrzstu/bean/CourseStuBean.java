/*
 * Holds parsed homework or discussion rows from two endpoints that share one shape. Each DataBean
 * keeps seven string fields read through getters. Two fields start as empty text, so callers can
 * pass them on without a null check unless the parser writes null over them.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 课程作业 (course_zuoye_stu) 和课程讨论 (course_forum_stu):
 * {"data":[{"title","content","content_stu","remark","score","addtime","adduname"}]}，content 和 content_stu 是 HTML
 */
public class CourseStuBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Initialized here so content is non-null when no parsed value replaces it.
         */
        private String content = "";
        /**
         * Same default as content, for the student's text.
         */
        private String content_stu = "";
        private String remark;
        private String score;
        private String addtime;
        private String adduname;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContent_stu() {
            return content_stu;
        }

        public String getRemark() {
            return remark;
        }

        public String getScore() {
            return score;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAdduname() {
            return adduname;
        }
    }
}
