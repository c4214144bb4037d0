/*
 * Gson model shared by the GetCreed and Aboutus calls; both replies put their text entries under
 * msglst, each entry a single pmsg string.
 */
package com.rennovio.ambala.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CredModels {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("msglst")
    @Expose
    private List<MSGLIST> memberList = null;

    /**
     * Despite its name, this list holds the msglst text entries, not members.
     */
    public List<MSGLIST> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MSGLIST> memberList) {
        this.memberList = memberList;
    }


    /**
     * Null when the reply lacks success.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Same shape as BloodGroupModel's entry but a separate type, so the two lists can't be
     * swapped.
     */
    public static class MSGLIST implements Serializable{

        @SerializedName("pmsg")
        @Expose
        private String pmsg;

        public String getPmsg() {
            return pmsg;
        }

        public void setPmsg(String pmsg) {
            this.pmsg = pmsg;
        }

    }

}
