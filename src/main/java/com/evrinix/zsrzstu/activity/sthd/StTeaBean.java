/*
 * Models the guider list reply in the doc comment, where data.user is a list of id and realname
 * pairs. There are no setters or constructors, so the fields are filled by name-matching
 * reflection and must keep the JSON key names.
 */
package com.evrinix.zsrzstu.activity.sthd;

import java.util.List;

/**
 * 指导老师列表 (org_guider): {"data":{"user":[{id,realname}]}}
 */
public class StTeaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {
            private String id;
            private String realname;

            public String getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
