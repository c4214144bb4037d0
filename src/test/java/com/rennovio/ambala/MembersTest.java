package com.rennovio.ambala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.activities.BloodCallActivity;
import com.rennovio.ambala.activities.MembersDetailActivity;
import com.rennovio.ambala.activities.MembersListActivity;
import com.rennovio.ambala.models.MembersModel;

import org.junit.Before;
import org.junit.Test;

import server.AppHost;

public class MembersTest extends ScreenTest {

    @Before
    public void serveTheClubsData() throws Exception {
        serve("stubs/data.json");
    }

    private static String name(Intent details) {
        assertEquals(MembersDetailActivity.class.getName(), details.getComponent().getClassName());
        return ((MembersModel.MemberList) details.getSerializableExtra("mData")).getMembarName();
    }

    @Test
    public void membersListShowsEveryMemberAndATapOpensThatMember() {
        Activity members = start(MembersListActivity.class, null);
        RecyclerView list = rowsShown(members, 4);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("RAM PRAKASH", text(row, R.id.memberName));
        assertEquals("Secretary", text(row, R.id.member_prof));
        assertEquals("O+", text(row, R.id.memberBG));

        assertEquals("Vikram Singh", name(tapRow(members, list, 2)));
    }

    @Test
    public void memberDetailsFormatDatesAndHideEmptySections() {
        Activity members = start(MembersListActivity.class, null);
        RecyclerView list = rowsShown(members, 4);

        View full = start(MembersDetailActivity.class, tapRow(members, list, 0)).getWindow().getDecorView();
        assertEquals("Ramesh Kumar", text(full, R.id.txt_personName));
        assertEquals("ramesh@example.com", text(full, R.id.txt_email));
        assertEquals("9800000001", text(full, R.id.txt_phone));
        assertEquals("B+", text(full, R.id.txt_bloodgrp));
        assertEquals("05-Mar-1980", text(full, R.id.txt_dob));
        assertEquals("Sunita Kumar", text(full, R.id.txt_spouse_name));
        assertEquals("12-Jul-1983", text(full, R.id.txt_spouse_dob));
        assertEquals("20-Nov-2005", text(full, R.id.txt_anniversary));
        assertEquals("14-Feb-2008", text(full, R.id.txt_kid1_dob));
        assertEquals("Riya", text(full, R.id.txt_kid2));
        assertEquals("", text(full, R.id.txt_kid2_dob));
        assertEquals(View.GONE, full.findViewById(R.id.ll_kid_3).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.ll_kid_4).getVisibility());
        assertEquals("Chartered Accountant", text(full, R.id.txt_proffession));
        assertEquals("12 Mall Road, Ambala Cantt", text(full, R.id.txt_address));
        assertEquals("45 Model Town, Ambala City", text(full, R.id.txt_resi_address));
        assertEquals(View.GONE, full.findViewById(R.id.ll_bus_name).getVisibility());
        assertTrue(AppHost.runUntil(() -> server.requests().contains("GET /photos/member1.png")));

        View empty = start(MembersDetailActivity.class, tapRow(members, list, 1)).getWindow().getDecorView();
        assertEquals("RAM PRAKASH", text(empty, R.id.txt_personName));
        assertEquals("", text(empty, R.id.txt_dob));
        assertEquals("", text(empty, R.id.txt_anniversary));
        for (int section : new int[]{R.id.ll_spouse, R.id.ll_kid_1, R.id.ll_kid_2, R.id.ll_kid_3, R.id.ll_kid_4,
                R.id.ll_proffesion, R.id.ll_bus_address}) {
            assertEquals(View.GONE, empty.findViewById(section).getVisibility());
        }
    }

    @Test
    public void bloodCallListsTheMembersOfThePickedGroup() {
        Activity bloodCall = start(BloodCallActivity.class, null);
        Spinner groups = bloodCall.findViewById(R.id.spin_blood_grp);
        AppHost.runUntil(() -> groups.getAdapter() != null);
        assertEquals(5, groups.getAdapter().getCount());
        assertEquals("Select blood Group", groups.getAdapter().getItem(0));
        assertEquals("AB-", groups.getAdapter().getItem(4));

        groups.setSelection(2);
        RecyclerView list = rowsShown(bloodCall, 2);
        assertEquals("Ramesh Kumar", text(list.getLayoutManager().findViewByPosition(0), R.id.memberName));
        assertEquals("Vikram Singh", text(list.getLayoutManager().findViewByPosition(1), R.id.memberName));
        assertEquals("Vikram Singh", name(tapRow(bloodCall, list, 1)));
    }
}
