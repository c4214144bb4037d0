/*
 * Lets the user pick a blood group and lists the members returned for it. onCreate binds the views
 * and fetches the group names, which fill a spinner behind a placeholder entry. Choosing a real
 * group sends its name as the pmsg entry of a second request. Each successful member response
 * replaces mMembersList and rebuilds the MembersAdapter, and tapping a row opens
 * MembersDetailActivity with that row's member. Both requests show the progress dialog first and
 * hide it in either callback, and neither is sent without network.
 */
package com.rennovio.ambala.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.R;
import com.rennovio.ambala.adapters.MembersAdapter;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.common.RecyclerTouchListener;
import com.rennovio.ambala.models.BloodGroupModel;
import com.rennovio.ambala.models.MembersModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BloodCallActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MembersAdapter mMembersAdapter;
    private ArrayList<MembersModel.MemberList> mMembersList;
    private ArrayList<MembersModel.MemberList> mMembersListTemp;
    private Activity mContext;
    private Activity birthDay;
    private Spinner spin_blood_grp;
    private ArrayList<String> mListSpinner;
    private TextView toolbar_title;
    private ImageView backTool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_call);
        mInitResources();
        // The touch listener is registered before any data arrives. It reads mMembersList only
        // when a row is tapped, and rows exist only after a member response has set that list.
        getBloodCall();

    }

    private void mInitResources() {

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.bloodCall));

        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.rvContacts);

        spin_blood_grp = findViewById(R.id.spin_blood_grp);

        // Without a layout manager the RecyclerView would show no rows. LinearLayoutManager lays
        // them out vertically.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // RecyclerTouchListener turns taps into position callbacks. Long presses are received but
        // do nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(BloodCallActivity.this, MembersDetailActivity.class);
                // The position indexes mMembersList, the same list mSetServerData gave the
                // adapter, so the tapped row and the extra match. MemberList is Serializable, so it
                // travels as a Serializable extra.
                intent.putExtra("mData", mMembersList.get(position));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void getBloodCall() {

        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getBlood().enqueue(new Callback<BloodGroupModel>() {
                @Override
                public void onResponse(Call<BloodGroupModel> call, Response<BloodGroupModel> response) {
                    try {
                        if (response.code() == 200) {
                            // An empty group list leaves the spinner without an adapter or
                            // listener, so no member search can be started.
                            if (response.body().getBgList().size() > 0) {
                                mListSpinner = new ArrayList<>();
                                // Position 0 is a placeholder, so spinner position p holds group
                                // p-1. For example, with groups G1 and G2 the spinner reads
                                // placeholder, G1, G2, and picking position 2 searches G2.
                                mListSpinner.add("Select blood Group");
                                for (int i = 0; i < response.body().getBgList().size(); i++) {
                                    mListSpinner.add(response.body().getBgList().get(i).getPmsg());
                                }
                                ArrayAdapter dataAdapter = new ArrayAdapter(BloodCallActivity.this, android.R.layout.simple_spinner_item, mListSpinner);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spin_blood_grp.setAdapter(dataAdapter);
                                // The listener is attached after the adapter, each time the groups
                                // load.
                                spin_blood_grp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Setting the adapter selects position 0, which can fire
                                        // this callback. The guard keeps the placeholder from
                                        // starting a search.
                                        if (position > 0) {
                                            // The group text is sent back unchanged, the same pmsg
                                            // string that the group response supplied.
                                            getAllBloodCall(mListSpinner.get(position));
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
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
                public void onFailure(Call<BloodGroupModel> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                    showToast(getString(R.string.inter_conn_weak));
                    mHideProgress();
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    private void getAllBloodCall(String msg) {

        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            // The request carries a one-entry map with the key pmsg, holding the chosen group
            // text.
            HashMap<String, String> map = new HashMap<>();
            map.put("pmsg", msg);
            mGetRetroObject().getAllBlood(map).enqueue(new Callback<MembersModel>() {
                @Override
                public void onResponse(Call<MembersModel> call, Response<MembersModel> response) {
                    try {
                        if (response.code() == 200) {
                            // A new list replaces the old one on each 200 response, so results
                            // from an earlier group are dropped.
                            mMembersList = new ArrayList<>();
                            if (response.body().getMemberList().size() > 0) {
                                mMembersList.addAll(response.body().getMemberList());
                            }
                            // refresh even when empty so the list matches mMembersList
                            mSetServerData();

                        } else {
                            showToast(getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mHideProgress();


                }

                @Override
                public void onFailure(Call<MembersModel> call, Throwable t) {
                    // The empty-string prefix means a null message reaches Log.e as the text
                    // "null" rather than as null.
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
        // A fresh adapter is built on every search instead of updating the old one.
        // notifyDataSetChanged after setAdapter only requests a full redraw.
        mMembersAdapter = new MembersAdapter(this, mMembersList);
        mRecyclerView.setAdapter(mMembersAdapter);
        mMembersAdapter.notifyDataSetChanged();
    }
}
