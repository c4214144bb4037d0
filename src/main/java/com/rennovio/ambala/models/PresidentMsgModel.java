/*
 * Gson model for the Getmessage reply: a success flag, a message and the msglst entries, each
 * pairing the text pmsg with ImageURl and img strings.
 */
package com.rennovio.ambala.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PresidentMsgModel {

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
     * Despite the name, this returns the msglst message entries.
     */
    public List<MSGLIST> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MSGLIST> memberList) {
        this.memberList = memberList;
    }


    /**
     * Null when success is missing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class MSGLIST implements Serializable{

        @SerializedName("pmsg")
        @Expose
        private String pmsg;
        @SerializedName("ImageURl")
        @Expose
        private String ImageURl;
        /**
         * The key is img here, not Image as in the member models, so the JSON keys differ between
         * the two kinds of reply.
         */
        @SerializedName("img")
        @Expose
        private String img;

        public String getPmsg() {
            return pmsg;
        }

        public void setPmsg(String pmsg) {
            this.pmsg = pmsg;
        }

        public String getImageURl() {
            return ImageURl;
        }

        public void setImageURl(String imageURl) {
            ImageURl = imageURl;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

}
