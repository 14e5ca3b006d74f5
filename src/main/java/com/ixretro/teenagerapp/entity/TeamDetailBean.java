/*
 * Holds a team's detail: the group member limit, the match start time, and a GroupInfoBean with
 * number, name, description, member count, share URL and the member list. Each member carries a
 * name, avatar, parent contact and join time. Every level is Serializable, so the whole answer can
 * be passed through an Intent.
 */
package com.ixretro.teenagerapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamDetailBean implements Serializable {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int groupMemberLimit;
        public String matchStartTime;
        public GroupInfoBean groupInfo;

        public static class GroupInfoBean implements Serializable {
            public String groupNo;
            public String groupName;
            public String groupDesc;
            public int groupMember;
            public String shareUrl;
            /**
             * Declared as ArrayList, a Serializable type, rather than as List.
             */
            public ArrayList<MatchGroupMemberVoListBean> matchGroupMemberVoList;

            public static class MatchGroupMemberVoListBean implements Serializable {
                public String userName;
                public String headImage;
                public String parentName;
                public String parentPhone;
                public String createTime;
            }
        }
    }
}
