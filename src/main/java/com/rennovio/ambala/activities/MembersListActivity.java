/*
 * Fetches every member from the server, lists them in a RecyclerView, filters the list by name
 * from a search field, and opens MembersDetailActivity for a tapped row. onCreate binds the views
 * first and only then starts the request, because the response callback writes into the
 * RecyclerView. mMembersList holds the full server result and mMembersListTemp the latest filter
 * result. Each display step builds a fresh MembersAdapter over one of these lists. The row-click
 * handler picks its list from whether mMembersListTemp has entries, and this must match the list
 * the adapter is showing.
 */
package com.rennovio.ambala.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.R;
import com.rennovio.ambala.adapters.MembersAdapter;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.common.RecyclerTouchListener;
import com.rennovio.ambala.models.MembersModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembersListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MembersAdapter mMembersAdapter;
    /**
     * mMembersList stays null until a 200 response arrives. mMembersListTemp is null before the
     * first search and otherwise holds the rows of the last filter.
     */
    private ArrayList<MembersModel.MemberList> mMembersList, mMembersListTemp;
    private Activity mContext, birthDay;
    private TextView toolbar_title;
    private ImageView backTool, img_SearchContacts;
    private EditText ed_search_contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        mInitResources();
        mGetuserList();
    }

    private void mInitResources() {

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.membersList));

        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.rvContacts);
        ed_search_contact = findViewById(R.id.ed_search_contact);
        img_SearchContacts = findViewById(R.id.img_SearchContacts);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(MembersListActivity.this, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent iView = new Intent(MembersListActivity.this, MembersDetailActivity.class);

                // A tapped position indexes the filtered list whenever it has entries, and the
                // full list otherwise. A filter with zero matches shows no rows, so the fallback
                // to the full list is never reached through an empty filtered view.
                if (mMembersListTemp != null) {
                    if (mMembersListTemp.size() > 0) {
                        iView.putExtra("mData", mMembersListTemp.get(position));
                    } else {
                        iView.putExtra("mData", mMembersList.get(position));
                    }
                } else {
                    iView.putExtra("mData", mMembersList.get(position));
                }

                startActivity(iView);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        img_SearchContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button searches the raw text, while the text watcher upper-cases it. The
                // match ignores case, so both give the same rows for the same input.
                if (ed_search_contact.getText().toString().length() > 0) {
                    mSetSearchData(ed_search_contact.getText().toString());
                } else {
                    // An empty field clears the filtered list, so that row clicks index the full
                    // list again, and then shows the full list.
                    if (mMembersListTemp != null) {
                        mMembersListTemp.clear();
                    }
                    mSetServerData();
                }
                // Tapping the search button hides the soft keyboard, whichever branch ran.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(img_SearchContacts.getWindowToken(), 0);
            }
        });

        ed_search_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The watcher filters only on non-empty text. Deleting all the text leaves the
                // last filtered rows on screen; only the search button restores the full list.
                if (s.length() != 0) {
                    String mDataStr = ed_search_contact.getText().toString().toUpperCase();
                    mSetSearchData(mDataStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void mSetSearchData(String mDataStr) {

        Log.e(" mDataStr ", "" + mDataStr);

        // Each search replaces the previous filter result. This happens even when the early return
        // below skips the display, so a search before loading leaves an empty filtered list and
        // the adapter unchanged.
        mMembersListTemp = new ArrayList<MembersModel.MemberList>();

        // Nothing to filter until the member list has been loaded
        if (mMembersList == null) {
            return;
        }

        for (int i = 0; i < mMembersList.size(); i++) {
            // The match is a case-insensitive substring test anywhere in the name. A null name
            // throws.
            if (mMembersList.get(i).getMembarName().toLowerCase().contains(mDataStr.toLowerCase())) {
                mMembersListTemp.add(mMembersList.get(i));
            }
        }

        // The filtered rows are shown through a new adapter rather than by updating the current
        // one.
        mMembersAdapter = new MembersAdapter(this, mMembersListTemp);
        mRecyclerView.setAdapter(mMembersAdapter);
        mMembersAdapter.notifyDataSetChanged();
    }

    private void mGetuserList() {
        // Without a network there is only a toast; mMembersList stays null, so later searches show
        // nothing.
        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getAllMembers().enqueue(new Callback<MembersModel>() {
                @Override
                public void onResponse(Call<MembersModel> call, Response<MembersModel> response) {
                    try {
                        // Only HTTP 200 replaces mMembersList. An empty member list leaves it
                        // empty and sets no adapter, and a null body throws into the catch below.
                        if (response.code() == 200) {
                            mMembersList = new ArrayList<MembersModel.MemberList>();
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
                    // The dialog is hidden after the try/catch, so it closes even when parsing the
                    // response throws.
                    mHideProgress();
                }

                @Override
                public void onFailure(Call<MembersModel> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                    showToast(getString(R.string.inter_conn_weak));
                    mHideProgress();
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Shows the full server list.
     */
    private void mSetServerData() {

        mMembersAdapter = new MembersAdapter(this, mMembersList);
        mRecyclerView.setAdapter(mMembersAdapter);
        mMembersAdapter.notifyDataSetChanged();

    }
}
