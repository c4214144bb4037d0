/*
 * Shows the creed text using the same layout as the About Us screen. Only the toolbar title and
 * the getCreed endpoint differ. onCreate binds the toolbar and WebView, then starts one
 * asynchronous request, whose response passes the first entry's pmsg to mSetDataOnWebView. The
 * progress dialog opened before the call is closed by either callback. Without network it only
 * shows a toast.
 */
package com.rennovio.ambala.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovio.ambala.R;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.models.CredModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JciCreedActivity extends BaseActivity {

    private TextView toolbar_title;
    private ImageView backTool;
    private WebView mainWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mInitResources();
        // This is called after mInitResources so that mainWebView is set before the callback can
        // use it.
        getJciCred();
    }

    private void mInitResources() {

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.creed));
        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mainWebView = findViewById(R.id.mainWebView);

    }

    private void getJciCred() {
        if (isNetworkAvailable()) {
            showProgressDialog("Loading Data..");
            mGetRetroObject().getCreed().enqueue(new Callback<CredModels>() {
                @Override
                public void onResponse(Call<CredModels> call, Response<CredModels> response) {
                    try {
                        // Any code other than 200 is treated as an API error, even another 2xx
                        // code.
                        if (response.code() == 200) {
                            if (response.body().getMemberList().size() > 0) {
                                // Only index 0 is read, guarded by the size check above, so an
                                // empty list shows nothing.
                                mSetDataOnWebView(response.body().getMemberList().get(0).getPmsg(), mainWebView);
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
                public void onFailure(Call<CredModels> call, Throwable t) {
                    // Network and parse failures land here. The empty-string prefix turns a null
                    // message into the text "null" before it reaches Log.e.
                    Log.e("onFailure ", "" + t.getMessage());
                    showToast(getString(R.string.inter_conn_weak));
                    mHideProgress();
                }
            });
        } else {
            showToast(getString(R.string.no_internet));
        }
    }
}
