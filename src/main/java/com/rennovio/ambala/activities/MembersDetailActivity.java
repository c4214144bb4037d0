/*
 * Shows one member's profile, taken from a serialized MembersModel.MemberList passed in the
 * launching Intent under "mData". onCreate reads that extra before mInitResources, because
 * mInitResources both looks up the views and fills them from mData in one pass. The optional
 * sections (spouse, four kids, profession, business address) are shown only when their text is
 * present, and hidden otherwise. A date equal to the literal "1900-01-01" is left blank; any other
 * date goes through mFormatDate, which turns "dd/MM/yyyy" text into "dd-MMM-yyyy". Any exception
 * while filling is caught and printed, so the views after the failing step keep their layout
 * defaults.
 */
package com.rennovio.ambala.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rennovio.ambala.R;
import com.rennovio.ambala.common.BaseActivity;
import com.rennovio.ambala.models.MembersModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MembersDetailActivity extends BaseActivity {

    private ImageView memberImg;
    private TextView txt_personName, txt_email, txt_dob, txt_phone, txt_bloodgrp, txt_spouse_name, txt_spouse_dob, txt_anniversary,
            txt_kid1, txt_kid2, txt_kid3, txt_kid4, txt_kid1_dob, txt_kid2_dob, txt_kid3_dob, txt_kid4_dob, txt_proffession, txt_businessName, txt_address, txt_resi_address;
    private LinearLayout ll_spouse, ll_DOB, ll_kid_1, ll_kid_2, ll_kid_3, ll_kid_4, ll_proffesion, ll_bus_name, ll_bus_address;
    private ImageView backTool;
    /**
     * Set once in onCreate from the Intent; null when the extra is missing, in which case no field
     * is filled.
     */
    private MembersModel.MemberList mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_profile_copy);

        // The cast fails with a ClassCastException if "mData" holds some other Serializable; a
        // missing extra gives null, which the check below handles.
        mData = (MembersModel.MemberList) getIntent().getSerializableExtra("mData");
        mInitResources();
    }

    // Initialize resources
    private void mInitResources() {

        // Initialize all resources
        backTool = findViewById(R.id.backTool);
        backTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberImg = findViewById(R.id.memberImg);
        txt_personName = findViewById(R.id.txt_personName);
        txt_email = findViewById(R.id.txt_email);
        txt_dob = findViewById(R.id.txt_dob);
        txt_phone = findViewById(R.id.txt_phone);
        txt_bloodgrp = findViewById(R.id.txt_bloodgrp);
        txt_spouse_name = findViewById(R.id.txt_spouse_name);
        txt_spouse_dob = findViewById(R.id.txt_spouse_dob);
        txt_anniversary = findViewById(R.id.txt_anniversary);
        txt_kid1 = findViewById(R.id.txt_kid1);
        txt_kid2 = findViewById(R.id.txt_kid2);
        txt_kid3 = findViewById(R.id.txt_kid3);
        txt_kid4 = findViewById(R.id.txt_kid4);
        txt_kid1_dob = findViewById(R.id.txt_kid1_dob);
        txt_kid2_dob = findViewById(R.id.txt_kid2_dob);
        txt_kid3_dob = findViewById(R.id.txt_kid3_dob);
        txt_kid4_dob = findViewById(R.id.txt_kid4_dob);
        txt_proffession = findViewById(R.id.txt_proffession);
        txt_businessName = findViewById(R.id.txt_businessName);
        txt_address = findViewById(R.id.txt_address);
        txt_resi_address = findViewById(R.id.txt_resi_address);

        ll_spouse = findViewById(R.id.ll_spouse);
        ll_DOB = findViewById(R.id.ll_DOB);
        ll_kid_1 = findViewById(R.id.ll_kid_1);
        ll_kid_2 = findViewById(R.id.ll_kid_2);
        ll_kid_3 = findViewById(R.id.ll_kid_3);
        ll_kid_4 = findViewById(R.id.ll_kid_4);
        ll_proffesion = findViewById(R.id.ll_proffesion);
        ll_bus_name = findViewById(R.id.ll_bus_name);
        ll_bus_address = findViewById(R.id.ll_bus_address);

        try {
            if (mData != null) {
                txt_personName.setText(mData.getMembarName());
                txt_email.setText(mData.getEmailID());

                // Each getter is trimmed without a null check, so a null value throws here or
                // below; the catch at the end then stops all later fields from being set.
                if (!mData.getMemberDob().trim().equals("1900-01-01")) {
                    txt_dob.setText(mFormatDate(mData.getMemberDob().trim()));
                }

                txt_phone.setText(mData.getContactNo());
                txt_bloodgrp.setText(mData.getMemberBlood());

                // Set Spouse detail
                if (mData.getWifeName().trim().length() > 0) {
                    // The spouse row is visible only for a non-blank name after trimming; its date
                    // follows the same blank-on-sentinel rule as the member's own date.
                    ll_spouse.setVisibility(View.VISIBLE);
                    txt_spouse_name.setText(mData.getWifeName());
                    if (!mData.getWifeDOB().trim().equals("1900-01-01")) {
                        txt_spouse_dob.setText(mFormatDate(mData.getWifeDOB().trim()));
                    }
                } else {
                    ll_spouse.setVisibility(View.GONE);
                }

                // Set Kid1 data
                if (mData.getKid1().trim().length() > 0) {
                    // Kids 1 to 4 repeat one pattern: the row shows only for a non-blank trimmed
                    // name, and the date is formatted unless it equals the sentinel literal.
                    ll_kid_1.setVisibility(View.VISIBLE);
                    txt_kid1.setText(mData.getKid1());

                    if (!mData.getKid1dob().trim().equals("1900-01-01")) {
                        txt_kid1_dob.setText(mFormatDate(mData.getKid1dob().trim()));
                    }
                } else {
                    ll_kid_1.setVisibility(View.GONE);
                }

                // Set Kid2 data
                if (mData.getKid2().trim().length() > 0) {
                    ll_kid_2.setVisibility(View.VISIBLE);
                    txt_kid2.setText(mData.getKid2());

                    if (!mData.getKid2dob().trim().equals("1900-01-01")) {
                        txt_kid2_dob.setText(mFormatDate(mData.getKid2dob().trim()));
                    }
                } else {
                    ll_kid_2.setVisibility(View.GONE);
                }

                // Set Kid3 data
                if (mData.getKid3().trim().length() > 0) {
                    ll_kid_3.setVisibility(View.VISIBLE);
                    txt_kid3.setText(mData.getKid3());

                    if (!mData.getKid3dob().trim().equals("1900-01-01")) {
                        txt_kid3_dob.setText(mFormatDate(mData.getKid3dob().trim()));
                    }
                } else {
                    ll_kid_3.setVisibility(View.GONE);
                }

                // Set Kid4 data
                if (mData.getKid4().trim().length() > 0) {
                    ll_kid_4.setVisibility(View.VISIBLE);
                    txt_kid4.setText(mData.getKid4());

                    if (!mData.getKid4dob().trim().equals("1900-01-01")) {
                        txt_kid4_dob.setText(mFormatDate(mData.getKid4dob().trim()));
                    }
                } else {
                    ll_kid_4.setVisibility(View.GONE);
                }

                // Set Profession detail
                if (mData.getProfession().trim().length() > 0) {
                    // Profession is tested after trimming, but the business address below uses
                    // TextUtils.isEmpty, so an address of only spaces still shows its row.
                    ll_proffesion.setVisibility(View.VISIBLE);
                    txt_proffession.setText(mData.getProfession());
                } else {
                    ll_proffesion.setVisibility(View.GONE);
                }

                // Set Profession Address
                if (!TextUtils.isEmpty(mData.getProfessionAddress())) {
                    ll_bus_address.setVisibility(View.VISIBLE);
                    txt_address.setText(mData.getProfessionAddress());
                } else {
                    ll_bus_address.setVisibility(View.GONE);
                }

                // The business-name row is hidden for every member, whatever the data holds.
                ll_bus_name.setVisibility(View.GONE);

                txt_resi_address.setText(mData.getResiAddress());

                // Unlike the other date fields, the anniversary is explicitly cleared when it
                // equals the sentinel, so it never keeps the layout's text.
                if (!mData.getMarriageAnn().trim().equals("1900-01-01")) {
                    txt_anniversary.setText(mFormatDate(mData.getMarriageAnn().trim()));
                } else {
                    txt_anniversary.setText("");
                }

                // Set image
                if (!TextUtils.isEmpty(mData.getImage())) {
                    // The image loads only when a file name is present; the URL is the base from
                    // getImageURl joined with "/" and the file name. The placeholder shows while
                    // loading and again if the load fails.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.user_dummy)
                            .centerInside()
                            .error(R.drawable.user_dummy);
                    Glide.with(MembersDetailActivity.this)
                            .load(mData.getImageURl() + "/" + mData.getImage())
                            .apply(requestOptions)
                            .into(memberImg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the input with "dd/MM/yyyy" and re-formats it as "dd-MMM-yyyy" in the default locale,
     * so "05/03/1990" becomes "05-Mar-1990" with English month names. On a ParseException it
     * returns null. The parser is lenient by default, so "31/02/1990" rolls over to 3 March and
     * yields "03-Mar-1990". New formatter objects are built on each call.
     */
    public String mFormatDate(String mInputDate) {
        String mOutputDate = null;

        final SimpleDateFormat mInputFormat = new SimpleDateFormat("dd/MM/yyyy");//input format
        final SimpleDateFormat mOutputFormat = new SimpleDateFormat("dd-MMM-yyyy");//output format

        try {
            // Both the raw input and the parsed Date are logged at error level on every call.
            Log.e(" Input date ", "" + mInputDate);
            Date date = mInputFormat.parse(mInputDate); //Parsing input
            Log.e(" Output date ", "" + date);
            mOutputDate = mOutputFormat.format(date);//Formatting the input to output format
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mOutputDate;

    }
}
