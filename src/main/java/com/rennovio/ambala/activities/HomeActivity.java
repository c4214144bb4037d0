/*
 * Acts as the main menu. It binds six menu cards and a message card to one click handler, then
 * fetches the president's message at startup. The response's first entry supplies mPreMsg and an
 * image address built from a base URL and a file name, which Glide loads into preImageMain.
 * Tapping the message card forwards both strings to MessageDetailActivity, while each menu card
 * opens its own screen through mSendIntent. The progress dialog opened before the request is
 * closed on both success and failure.
 */
package com.rennovio.ambala.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennovio.ambala.R;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.models.PresidentMsgModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView preImageMain;
    private WebView mainWebView;
    /**
     * Each card is wired to this activity's onClick, which tells them apart by view id.
     */
    private CardView cardAboutUs, cardJciCreed, cardBloodCall, cardMemberslist, cardGoverningBoard, cardJcrtWing;
    private CardView pushLyout;
    /**
     * These are set only by a successful message response. Until then they stay null and are
     * passed on as null extras.
     */
    private String mPreMsg, mPreImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        init();
        // init runs first so that preImageMain exists when the callback loads the image into it.
        getPresidentMessage();
    }

    private void init() {
        mainWebView = findViewById(R.id.mainWebView);

        cardAboutUs = findViewById(R.id.card_aboutus);
        cardJciCreed = findViewById(R.id.card_jcicreed);
        cardBloodCall = findViewById(R.id.card_bloodcall);
        cardMemberslist = findViewById(R.id.card_memberslist);
        cardGoverningBoard = findViewById(R.id.card_governingboard);
        cardJcrtWing = findViewById(R.id.card_jcrtwing);
        pushLyout = findViewById(R.id.pushLyout);
        preImageMain = findViewById(R.id.preImageMain);

        cardAboutUs.setOnClickListener(this);
        cardJciCreed.setOnClickListener(this);
        cardBloodCall.setOnClickListener(this);
        cardMemberslist.setOnClickListener(this);
        cardGoverningBoard.setOnClickListener(this);
        cardJcrtWing.setOnClickListener(this);
        pushLyout.setOnClickListener(this);
    }


    private void getPresidentMessage() {
        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getMessage().enqueue(new Callback<PresidentMsgModel>() {
                @Override
                public void onResponse(Call<PresidentMsgModel> call, Response<PresidentMsgModel> response) {
                    try {
                        if (response.code() == 200) {
                            if (response.body().getMemberList().size() > 0) {
                                mPreMsg = response.body().getMemberList().get(0).getPmsg();
                                // The image address is getImageURl, then a slash, then getImg. For
                                // example, a base of "img" and a file of "p.jpg" give "img/p.jpg".
                                mPreImage = response.body().getMemberList().get(0).getImageURl() + "/" + response.body().getMemberList().get(0).getImg();

                                if (!TextUtils.isEmpty(mPreImage)) {
                                    // The user_dummy drawable shows while the image loads and also
                                    // if the load fails. centerInside scales the image to fit
                                    // without cropping.
                                    RequestOptions options = new RequestOptions().placeholder(R.drawable.user_dummy).centerInside().error(R.drawable.user_dummy);
                                    Glide.with(HomeActivity.this).load(mPreImage).apply(options).into(preImageMain);
                                }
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
                public void onFailure(Call<PresidentMsgModel> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                    showToast(getString(R.string.inter_conn_weak));
                    mHideProgress();
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }


    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.card_aboutus:
                mSendIntent(AboutUsActivity.class);
                break;
            case R.id.card_jcicreed:
                mSendIntent(JciCreedActivity.class);
                break;
            case R.id.card_bloodcall:
                mSendIntent(BloodCallActivity.class);
                break;
            case R.id.card_memberslist:
                mSendIntent(MembersListActivity.class);
                break;
            case R.id.card_governingboard:
                mSendIntent(GoverningBMActivity.class);
                break;
            case R.id.card_jcrtwing:
                mSendIntent(WingTeamActivity.class);
                break;
            case R.id.pushLyout:
                // Unlike the menu cards, this case builds its intent directly in order to attach
                // the content and image extras. Before a successful fetch, both extras are null.
                Intent intent = new Intent(HomeActivity.this, MessageDetailActivity.class);
                intent.putExtra("content", mPreMsg);
                intent.putExtra("image", mPreImage);
                startActivity(intent);
                break;
        }
    }
}
