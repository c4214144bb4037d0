/*
 * Fetches the wing team's members through getJCRTMember and lists them in a RecyclerView with
 * WingTeamAdapter, heading the list with a team name. onCreate binds the views before starting the
 * request, because the response callback writes to teamName and mRecyclerView. On HTTP 200 with at
 * least one member, the header text comes from the first member and the whole list is shown. Other
 * status codes raise a toast, a failed call raises a different toast, and the progress dialog is
 * hidden in every case. Without a network, no request is made and a toast is shown.
 */
package com.rennovio.ambala.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.R;
import com.rennovio.ambala.adapters.WingTeamAdapter;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.models.JCIMembersListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WingTeamActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private TextView toolbar_title, teamName;
    private ImageView backTool;
    private WingTeamAdapter mMembersAdapter;
    private ArrayList<JCIMembersListModel.MemberList> mMembersList, mMembersListTemp;
    private Activity mContext, birthDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gvorning_board_members);
        mInitResources();
        getJCRTWingMembers();
    }

    private void mInitResources() {

        teamName = findViewById(R.id.teamName);
        // The header view is made visible before any data arrives, so it shows its layout text
        // until a response sets the team name.
        teamName.setVisibility(View.VISIBLE);

        mRecyclerView = findViewById(R.id.rvContacts);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.wingTeam));

        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.rvContacts);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void getJCRTWingMembers() {
        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getJCRTMember().enqueue(new Callback<JCIMembersListModel>() {
                @Override
                public void onResponse(Call<JCIMembersListModel> call, Response<JCIMembersListModel> response) {
                    try {
                        // Only HTTP 200 fills the list. The progress dialog is hidden after
                        // every reply and on failure.
                        if (response.code() == 200) {
                            mMembersList = new ArrayList<JCIMembersListModel.MemberList>();

                            if (response.body().getMemberList().size() > 0) {
                                // The header uses only the first member's team name; an empty list
                                // leaves the header unchanged and sets no adapter.
                                teamName.setText(response.body().getMemberList().get(0).getTeamname());

                                mMembersList.addAll(response.body().getMemberList());
                                mSetServerData();
                            }
                        } else {
                            showToast(getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try/catch so the dialog closes even when reading the body
                    // throws, for example on a null body.
                    mHideProgress();
                }

                @Override
                public void onFailure(Call<JCIMembersListModel> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                    showToast(getString(R.string.inter_conn_weak));
                    mHideProgress();
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    private void mSetServerData() {

        // Each successful load builds a new adapter over the full list rather than updating an
        // existing one.
        mMembersAdapter = new WingTeamAdapter(WingTeamActivity.this, mMembersList);
        mRecyclerView.setAdapter(mMembersAdapter);
        mMembersAdapter.notifyDataSetChanged();
    }
}
