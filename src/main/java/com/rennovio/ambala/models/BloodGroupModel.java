/*
 * Holds the Gson-parsed reply of the GetBlood call: a success flag, a message and the list found
 * under the msglst key, with each entry carrying one pmsg string.
 */
package com.rennovio.ambala.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BloodGroupModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("msglst")
    @Expose
    private List<MSGLIST> bgList = null;

    public List<MSGLIST> getBgList() {
        return bgList;
    }

    public void setBgList(List<MSGLIST> bgList) {
        this.bgList = bgList;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Boolean rather than boolean, so it is null when the key is missing, and unboxing it then
     * throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class MSGLIST implements Serializable {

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
