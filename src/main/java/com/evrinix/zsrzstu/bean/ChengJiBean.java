/*
 * Holds parsed grade rows, each with five string fields named after their JSON keys and read only
 * through getters.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 我的成绩 (cxcj_stu): {"data":[{"xueqi","kcmc","kcxz","xf","cj"}]}
 */
public class ChengJiBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every value, including xf and cj, is kept as text, so numeric use needs parsing.
     */
    public static class DataBean {
        private String xueqi;
        private String kcmc;
        private String kcxz;
        private String xf;
        private String cj;

        public String getXueqi() {
            return xueqi;
        }

        public String getKcmc() {
            return kcmc;
        }

        public String getKcxz() {
            return kcxz;
        }

        public String getXf() {
            return xf;
        }

        public String getCj() {
            return cj;
        }
    }
}
