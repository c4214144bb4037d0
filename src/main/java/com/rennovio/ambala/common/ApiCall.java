/*
 * Declares the HTTP endpoints as a Retrofit interface: each method returns an unexecuted Call
 * whose JSON reply is parsed into the named model, and a request runs only when the caller
 * executes or enqueues it.
 */
package com.rennovio.ambala.common;

import com.rennovio.ambala.models.BloodGroupModel;
import com.rennovio.ambala.models.CredModels;
import com.rennovio.ambala.models.JCIMembersListModel;
import com.rennovio.ambala.models.MembersModel;
import com.rennovio.ambala.models.PresidentMsgModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiCall {

    /**
     * The JSON content type is declared here alone, on the single method that sends a body, which
     * the converter builds from the map.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("GetAllBlood")
    Call<MembersModel> getAllBlood(@Body HashMap<String,String> params);

    @GET("GetAllMember")
    Call<MembersModel> getAllMembers();

    @GET("GetBoardMember")
    Call<JCIMembersListModel> getBoardMembers();

    @GET("GetJCRTMember")
    Call<JCIMembersListModel> getJCRTMember();

    @GET("GetCreed")
    Call<CredModels> getCreed();

    @GET("Aboutus")
    Call<CredModels> getAboutus();

    @GET("Getmessage")
    Call<PresidentMsgModel> getMessage();

    @GET("GetBlood")
    Call<BloodGroupModel> getBlood();
}
