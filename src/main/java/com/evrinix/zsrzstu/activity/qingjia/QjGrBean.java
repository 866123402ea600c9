/*
 * Holds Gson's parse of an approval-record detail response: the record's own fields in InfoBean
 * and the approval steps in a list of VerifiedBean. Objects are filled only by reflection and read
 * through getters. There are no setters or constructors, so a key absent from the JSON leaves its
 * field null.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 审批记录详情 (VerifDetail): {"data":{"info":{...},"verified":[{realname,opinion,addtime,state}]}}
 * Shared by the leave, 走读, 社团 and 文体活动 details; every field is a string.
 */
public class QjGrBean {
    /**
     * Null when the reply has no data object, which makes getData().getInfo() throw at the caller.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * Feeds QjYiJianAdapter. It is null when the key is absent, and that adapter's getCount
         * then reports 0 rows.
         */
        private List<VerifiedBean> verified;

        public InfoBean getInfo() {
            return info;
        }

        public List<VerifiedBean> getVerified() {
            return verified;
        }

        /**
         * One class covers the keys of several record types, so a reply that lacks a key leaves
         * that field null and callers must expect null. Since the fields are Strings, Gson also
         * accepts a JSON number here, so 3 arrives as "3", while an object or array in one of
         * these slots makes parsing fail.
         */
        public static class InfoBean {
            private String xm;
            private String place;
            private String address;
            private String start_time;
            private String end_time;
            /**
             * The JSON key is long, a Java keyword, so the annotation maps it onto longX. longX
             * can be renamed freely, but removing the annotation would leave it always null.
             */
            @SerializedName("long")
            private String longX;
            private String contact;
            private String self_phone;
            private String parent_phone;
            private String note;
            private String cat;
            private String monitor;
            private String attach;
            private String reason;
            private String owner;
            private String owner_phone;
            private String phone;
            private String guider;
            /**
             * list is a plain String here, not a JSON array; a reply carrying an array under this
             * key makes Gson throw.
             */
            private String list;
            private String addr;
            private String sqsjc;
            private String sqsjz;
            private String mobile;
            private String type;
            private String title;
            private String cont;
            private String desc;
            private String depart;
            private String duration;
            private String hdrq;
            private String jb;
            private String jzrq;
            private String org_title;
            private String pstate;
            private String start_date;
            private String stlx;

            /**
             * Getters hand back the stored reference without defaulting, so null passes straight
             * to the caller; TextView.setText shows a null as empty text.
             */
            public String getXm() {
                return xm;
            }

            public String getPlace() {
                return place;
            }

            public String getAddress() {
                return address;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getLongX() {
                return longX;
            }

            public String getContact() {
                return contact;
            }

            public String getSelf_phone() {
                return self_phone;
            }

            public String getParent_phone() {
                return parent_phone;
            }

            public String getNote() {
                return note;
            }

            public String getCat() {
                return cat;
            }

            public String getMonitor() {
                return monitor;
            }

            public String getAttach() {
                return attach;
            }

            public String getReason() {
                return reason;
            }

            public String getOwner() {
                return owner;
            }

            public String getOwner_phone() {
                return owner_phone;
            }

            public String getPhone() {
                return phone;
            }

            public String getGuider() {
                return guider;
            }

            public String getList() {
                return list;
            }

            public String getAddr() {
                return addr;
            }

            public String getSqsjc() {
                return sqsjc;
            }

            public String getSqsjz() {
                return sqsjz;
            }

            public String getMobile() {
                return mobile;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getCont() {
                return cont;
            }

            public String getDesc() {
                return desc;
            }

            public String getDepart() {
                return depart;
            }

            public String getDuration() {
                return duration;
            }

            public String getHdrq() {
                return hdrq;
            }

            public String getJb() {
                return jb;
            }

            public String getJzrq() {
                return jzrq;
            }

            public String getOrg_title() {
                return org_title;
            }

            public String getPstate() {
                return pstate;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStlx() {
                return stlx;
            }
        }

        /**
         * 一条审批意见
         */
        public static class VerifiedBean {
            /**
             * Each entry is one step, kept in the order the reply lists them. QjYiJianAdapter
             * shows realname, opinion and addtime for each row in that order.
             */
            private String realname;
            private String opinion;
            private String addtime;
            /**
             * Kept as raw text; nothing here interprets its values.
             */
            private String state;

            public String getRealname() {
                return realname;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getState() {
                return state;
            }
        }
    }
}
