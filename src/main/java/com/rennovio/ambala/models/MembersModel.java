/*
 * Gson model for the GetAllMember and GetAllBlood replies, the second of which is sent with a JSON
 * body of parameters. It holds a success flag, a message and, under the MemberList key, one entry
 * per member with personal, family, work and contact details, all kept as raw strings.
 * MembersAdapter shows each entry's name, designation and blood group and loads its photo from
 * ImageURl joined to Image with a slash. The outer class and its entries implement Serializable,
 * so a parsed reply can be passed through Java serialization.
 */
package com.rennovio.ambala.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MembersModel implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null if the reply has no MemberList key; it is not replaced by an empty list.
     */
    @SerializedName("MemberList")
    @Expose
    private List<MemberList> memberList = null;

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }


    /**
     * Boolean wrapper: null when success is absent, and unboxing that throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Inner, not static, so Java serialization writes the hidden reference to the enclosing
     * MembersModel whenever it is set; that is why the outer class must stay Serializable.
     */
    public class MemberList implements Serializable {

        /**
         * Each SerializedName value, not the Java field name, decides which JSON key fills the
         * field, and keys are matched case-sensitively.
         */
        @SerializedName("MembarName")
        @Expose
        private String membarName;
        @SerializedName("MemberDesig")
        @Expose
        private String memberDesig;
        /**
         * MembersAdapter writes this into the memberBG text view of each row.
         */
        @SerializedName("MemberBlood")
        @Expose
        private String memberBlood;
        /**
         * Dates such as this one stay unparsed strings, so their format is whatever the server
         * sends and nothing here checks it.
         */
        @SerializedName("MemberDob")
        @Expose
        private String memberDob;
        @SerializedName("WifeName")
        @Expose
        private String wifeName;
        @SerializedName("WifeDesig")
        @Expose
        private String wifeDesig;
        @SerializedName("WifeBlood")
        @Expose
        private String wifeBlood;
        @SerializedName("WifeDOB")
        @Expose
        private String wifeDOB;
        /**
         * Up to four children, each stored as a name and date pair; a missing child leaves both
         * fields null.
         */
        @SerializedName("Kid1")
        @Expose
        private String kid1;
        @SerializedName("Kid1dob")
        @Expose
        private String kid1dob;
        @SerializedName("Kid2")
        @Expose
        private String kid2;
        @SerializedName("Kid2dob")
        @Expose
        private String kid2dob;
        @SerializedName("Kid3")
        @Expose
        private String kid3;
        /**
         * These two keys start with a lowercase k while Kid1dob and Kid2dob start with a capital,
         * so the JSON must use exactly this casing.
         */
        @SerializedName("kid3dob")
        @Expose
        private String kid3dob;
        @SerializedName("Kid4")
        @Expose
        private String kid4;
        @SerializedName("kid4dob")
        @Expose
        private String kid4dob;
        @SerializedName("MarriageAnn")
        @Expose
        private String marriageAnn;
        @SerializedName("Profession")
        @Expose
        private String profession;
        @SerializedName("ProfessionAddress")
        @Expose
        private String professionAddress;
        /**
         * Same key name as in JCIMembersListModel, but the two MemberList classes are separate
         * types and can't be exchanged.
         */
        @SerializedName("ContactNo")
        @Expose
        private String contactNo;
        @SerializedName("ResiAddress")
        @Expose
        private String resiAddress;
        @SerializedName("EmailID")
        @Expose
        private String emailID;
        /**
         * Image holds only the file part; the adapter prefixes ImageURl and a slash, so ImageURl
         * "images" and Image "a.jpg" give images/a.jpg, and an empty Image shows the user_dummy
         * drawable.
         */
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("ImageURl")
        @Expose
        private String imageURl;

        /**
         * The accessors below only read or write their field, with no copying, trimming or
         * defaults.
         */
        public String getMembarName() {
            return membarName;
        }

        public void setMembarName(String membarName) {
            this.membarName = membarName;
        }

        public String getMemberDesig() {
            return memberDesig;
        }

        public void setMemberDesig(String memberDesig) {
            this.memberDesig = memberDesig;
        }

        public String getMemberBlood() {
            return memberBlood;
        }

        public void setMemberBlood(String memberBlood) {
            this.memberBlood = memberBlood;
        }

        public String getMemberDob() {
            return memberDob;
        }

        public void setMemberDob(String memberDob) {
            this.memberDob = memberDob;
        }

        public String getWifeName() {
            return wifeName;
        }

        public void setWifeName(String wifeName) {
            this.wifeName = wifeName;
        }

        public String getWifeDesig() {
            return wifeDesig;
        }

        public void setWifeDesig(String wifeDesig) {
            this.wifeDesig = wifeDesig;
        }

        public String getWifeBlood() {
            return wifeBlood;
        }

        public void setWifeBlood(String wifeBlood) {
            this.wifeBlood = wifeBlood;
        }

        public String getWifeDOB() {
            return wifeDOB;
        }

        public void setWifeDOB(String wifeDOB) {
            this.wifeDOB = wifeDOB;
        }

        public String getKid1() {
            return kid1;
        }

        public void setKid1(String kid1) {
            this.kid1 = kid1;
        }

        public String getKid1dob() {
            return kid1dob;
        }

        public void setKid1dob(String kid1dob) {
            this.kid1dob = kid1dob;
        }

        public String getKid2() {
            return kid2;
        }

        public void setKid2(String kid2) {
            this.kid2 = kid2;
        }

        public String getKid2dob() {
            return kid2dob;
        }

        public void setKid2dob(String kid2dob) {
            this.kid2dob = kid2dob;
        }

        public String getKid3() {
            return kid3;
        }

        public void setKid3(String kid3) {
            this.kid3 = kid3;
        }

        /**
         * The getter name is capitalised Kid3dob though the JSON key is kid3dob; only the
         * SerializedName ties them together.
         */
        public String getKid3dob() {
            return kid3dob;
        }

        public void setKid3dob(String kid3dob) {
            this.kid3dob = kid3dob;
        }

        public String getKid4() {
            return kid4;
        }

        public void setKid4(String kid4) {
            this.kid4 = kid4;
        }

        public String getKid4dob() {
            return kid4dob;
        }

        public void setKid4dob(String kid4dob) {
            this.kid4dob = kid4dob;
        }

        public String getMarriageAnn() {
            return marriageAnn;
        }

        public void setMarriageAnn(String marriageAnn) {
            this.marriageAnn = marriageAnn;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getProfessionAddress() {
            return professionAddress;
        }

        public void setProfessionAddress(String professionAddress) {
            this.professionAddress = professionAddress;
        }

        public String getContactNo() {
            return contactNo;
        }

        /**
         * The contact number is kept as a string, so leading zeros and signs survive as sent.
         */
        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public String getResiAddress() {
            return resiAddress;
        }

        public void setResiAddress(String resiAddress) {
            this.resiAddress = resiAddress;
        }

        public String getEmailID() {
            return emailID;
        }

        public void setEmailID(String emailID) {
            this.emailID = emailID;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImageURl() {
            return imageURl;
        }

        public void setImageURl(String imageURl) {
            this.imageURl = imageURl;
        }

    }
}
