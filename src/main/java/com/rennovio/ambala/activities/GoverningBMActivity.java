/*
 * Lists the governing board members. onCreate hides the teamName view, sets up a vertical
 * RecyclerView, then requests the board list once. A 200 response with at least one member copies
 * the members into mMembersList and builds a BoardMembersAdapter over it. A progress dialog spans
 * the request and is closed in both callbacks. Without network only a toast is shown and no
 * request is made.
 */
package com.rennovio.ambala.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.R;
import com.rennovio.ambala.adapters.BoardMembersAdapter;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.models.JCIMembersListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoverningBMActivity extends BaseActivity {

    private BoardMembersAdapter mMembersAdapter;
    private ArrayList<JCIMembersListModel.MemberList> mMembersList;
    private ArrayList<JCIMembersListModel.MemberList> mMembersListTemp;
    private Activity mContext;
    private Activity birthDay;
    private RecyclerView mRecyclerView;
    private TextView toolbar_title;
    private ImageView backTool;
    private TextView teamName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gvorning_board_members);
        mInitResources();
        getGoverningBoard();
    }

    private void mInitResources() {

        teamName = findViewById(R.id.teamName);
        // The teamName view is hidden here, so only the member list is shown.
        teamName.setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.rvContacts);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.gbm));

        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // LinearLayoutManager gives a vertical list. Without a layout manager the RecyclerView
        // would draw no rows.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void getGoverningBoard() {
        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getBoardMembers().enqueue(new Callback<JCIMembersListModel>() {
                @Override
                public void onResponse(Call<JCIMembersListModel> call, Response<JCIMembersListModel> response) {
                    try {
                        if (response.code() == 200) {
                            // A fresh list is made on each 200 response, so results never pile up
                            // across calls.
                            mMembersList = new ArrayList<>();
                            // The adapter is attached only when at least one member came back. An
                            // empty list leaves the RecyclerView without an adapter, so it shows
                            // nothing.
                            if (response.body().getMemberList().size() > 0) {
                                mMembersList.addAll(response.body().getMemberList());
                                mSetServerData();
                            }

                        } else {
                            showToast(getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
        // A new adapter is built over mMembersList each time. Calling notifyDataSetChanged after
        // setAdapter asks for a full redraw of the rows.
        mMembersAdapter = new BoardMembersAdapter(this, mMembersList);
        mRecyclerView.setAdapter(mMembersAdapter);
        mMembersAdapter.notifyDataSetChanged();
    }
}
