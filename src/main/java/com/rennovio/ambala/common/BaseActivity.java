/*
 * Shared helpers for the screens that extend it: a connectivity check, a single blocking progress
 * dialog, short toasts, an ApiCall client built on the base_url string, HTML loading into a
 * WebView and plain screen launches.
 */
package com.rennovio.ambala.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.Toast;

import com.rennovio.ambala.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every screen: network check, loading dialog, toasts, the Retrofit service and the
 * helpers the screens share.
 */
public class BaseActivity extends Activity {

    private ProgressDialog mProgressDialog;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public void showProgressDialog(String message) {
        // Dismisses a dialog still showing before the field is replaced, so repeated calls never
        // strand one on screen.
        mHideProgress();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        // Back cannot dismiss it, so every caller must reach mHideProgress on success and on
        // failure alike.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void mHideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server's endpoints, against the base URL of the base_url string.
     */
    public ApiCall mGetRetroObject() {
        // Builds a fresh Retrofit and service proxy on each call; nothing is cached.
        return new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiCall.class);
    }

    public void mSetDataOnWebView(String html, WebView webView) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void mSendIntent(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
