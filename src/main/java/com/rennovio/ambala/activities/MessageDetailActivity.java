/*
 * Shows a message as an optional image above HTML-like content, both read from the launching
 * Intent's "image" and "content" extras. mInitResources must run first, because it binds
 * mainWebView before the content is passed with it to mSetDataOnWebView. The image URL is loaded
 * by Glide as given, and only when it is non-empty; a placeholder shows while loading and on
 * failure.
 */
package com.rennovio.ambala.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennovio.ambala.R;
import com.rennovio.ambala.common.BaseActivity;

public class MessageDetailActivity extends BaseActivity {

    private ImageView memberImg;
    private WebView mainWebView;
    private ImageView backTool;
    private TextView toolbar_title;
    private String img, content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        mInitResources();

        if (getIntent() != null) {
            img = getIntent().getStringExtra("image");

            mSetDataOnWebView(getIntent().getStringExtra("content"), mainWebView);
            if (!TextUtils.isEmpty(img)) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.user_dummy)
                        .centerInside()
                        .error(R.drawable.user_dummy);
                Glide.with(MessageDetailActivity.this)
                        .load(img)
                        .apply(requestOptions)
                        .into(memberImg);
            }
        }
    }

    // Initialize resources
    private void mInitResources() {

        // Initialize all resources
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.predMSG));

        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mainWebView = findViewById(R.id.mainWebView);
        memberImg = findViewById(R.id.memberImg);


    }
}
