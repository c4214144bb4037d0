/*
 * Gson model for the GetBoardMember and GetJCRTMember replies: a success flag, a message and the
 * member array under the MemberList key. The board and wing-team adapters bind each entry's name,
 * designation and photo, and the board list also shows the contact number. Each adapter builds the
 * photo address from ImageURl, a slash and Image.
 */
package com.rennovio.ambala.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JCIMembersListModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("MemberList")
    @Expose
    private List<MemberList> memberList = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Non-static inner class, so each instance carries a hidden reference to an enclosing
     * JCIMembersListModel.
     */
    public class MemberList {

        /**
         * Gson matches these keys case-sensitively, so the JSON must spell MembarName exactly like
         * this.
         */
        @SerializedName("MembarName")
        @Expose
        private String MembarName;
        @SerializedName("MemberDesig")
        @Expose
        private String MemberDesig;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("ImageURl")
        @Expose
        private String ImageURl;
        @SerializedName("Image")
        @Expose
        private String Image;
        @SerializedName("teamname")
        @Expose
        private String teamname;

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getMembarName() {
            return MembarName;
        }

        public void setMembarName(String membarName) {
            MembarName = membarName;
        }

        public String getMemberDesig() {
            return MemberDesig;
        }

        public void setMemberDesig(String memberDesig) {
            MemberDesig = memberDesig;
        }

        public String getImageURl() {
            return ImageURl;
        }

        public void setImageURl(String imageURl) {
            ImageURl = imageURl;
        }

        /**
         * An empty or null Image makes the adapters show the user_dummy drawable instead;
         * otherwise ImageURl "images" and Image "a.jpg" load images/a.jpg.
         */
        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }
    }
}
