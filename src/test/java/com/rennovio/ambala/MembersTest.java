/*
 * Checks the member screens against stubs/data.json: the list, a member's details, the blood-call
 * search, the text search and the bars that move while scrolling. Each test serves the data before
 * it runs, opens its screen, waits with rowsShown until the expected row count is bound, then
 * reads rows, taps them with tapRow and checks the MembersDetailActivity intent each tap starts.
 * The expected names, dates and counts are those of the data file, so changing that file changes
 * these tests.
 */
package com.rennovio.ambala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.activities.BloodCallActivity;
import com.rennovio.ambala.activities.MembersDetailActivity;
import com.rennovio.ambala.activities.MembersListActivity;
import com.rennovio.ambala.adapters.MembersAdapter;
import com.rennovio.ambala.models.MembersModel;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppHost;

public class MembersTest extends ScreenTest {

    @Before
    public void serveTheClubsData() throws Exception {
        serve("stubs/data.json");
    }

    /**
     * Fails unless the intent opens the detail screen, then returns the name of the member passed
     * under the mData extra.
     */
    private static String name(Intent details) {
        assertEquals(MembersDetailActivity.class.getName(), details.getComponent().getClassName());
        return ((MembersModel.MemberList) details.getSerializableExtra("mData")).getMembarName();
    }

    @Test
    public void membersListShowsEveryMemberAndATapOpensThatMember() {
        Activity members = start(MembersListActivity.class, null);
        // Four is the member count of the data file; rowsShown waits until that many are bound.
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

        // The tap's intent is reused to start the detail screen, so the tapped member drives what
        // it shows.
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
        // A kid with a name but no birth date keeps the row and shows an empty date.
        assertEquals("", text(full, R.id.txt_kid2_dob));
        assertEquals(View.GONE, full.findViewById(R.id.ll_kid_3).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.ll_kid_4).getVisibility());
        assertEquals("Chartered Accountant", text(full, R.id.txt_proffession));
        assertEquals("12 Mall Road, Ambala Cantt", text(full, R.id.txt_address));
        assertEquals("45 Model Town, Ambala City", text(full, R.id.txt_resi_address));
        assertEquals(View.GONE, full.findViewById(R.id.ll_bus_name).getVisibility());
        assertTrue(AppHost.runUntil(() -> server.requests().contains("GET /photos/member1.png")));

        // Row 1's member lacks the optional data, so every optional section must be hidden and the
        // empty dates shown blank.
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
        // The result is not asserted; the count check below fails instead if the groups never
        // arrive.
        AppHost.runUntil(() -> groups.getAdapter() != null);
        // Five entries: the prompt at 0 and four groups from the server.
        assertEquals(5, groups.getAdapter().getCount());
        assertEquals("Select blood Group", groups.getAdapter().getItem(0));
        assertEquals("AB-", groups.getAdapter().getItem(4));

        // Selecting position 2 sends that group to GetAllBlood, which returns the two members who
        // have it.
        groups.setSelection(2);
        RecyclerView list = rowsShown(bloodCall, 2);
        assertEquals("Ramesh Kumar", text(list.getLayoutManager().findViewByPosition(0), R.id.memberName));
        assertEquals("Vikram Singh", text(list.getLayoutManager().findViewByPosition(1), R.id.memberName));
        assertEquals("Vikram Singh", name(tapRow(bloodCall, list, 1)));
    }

    /**
     * Reads names from the adapter's items rather than from rows on screen, so rows not yet laid
     * out count too.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((MembersModel.MemberList) ((MembersAdapter) list.getAdapter()).getItem(i)).getMembarName());
        }
        return names;
    }

    @Test
    public void searchTypedOrButtonedIgnoresCaseAndAnEmptyFieldRestoresTheList() {
        Activity members = start(MembersListActivity.class, null);
        rowsShown(members, 4);
        EditText field = members.findViewById(R.id.ed_search_contact);
        View button = members.findViewById(R.id.img_SearchContacts);
        List<String> matches = Arrays.asList("Ramesh Kumar", "RAM PRAKASH", "Vikram Singh");
        for (String query : new String[]{"ram", "RAM", "rAm"}) {
            field.setText(query);
            // Each query is checked twice: once as typed text filters the list, and again after
            // the search button runs the same filter.
            assertEquals(query, matches, names(rowsShown(members, 3)));
            button.performClick();
            assertEquals(query, matches, names(rowsShown(members, 3)));
        }

        field.setText("");
        button.performClick();
        rowsShown(members, 4);

        // Typing alone, without the button, is enough to narrow the list to one row.
        field.setText("neha");
        assertEquals("Neha Gupta", name(tapRow(members, rowsShown(members, 1), 0)));
    }

    /**
     * Sends a down, ten evenly spaced moves 10 ms apart and an up, all at x 100; from 300 to 150,
     * each move steps 15 px.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            float y = fromY + (toY - fromY) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void scrollingTheListMovesTheAppBarUpAndTheSearchBarDownAlike() {
        Activity members = start(MembersListActivity.class, null);
        RecyclerView list = rowsShown(members, 4);
        // The search bar is the Toolbar two levels above the search field and the app bar the view
        // two levels above the title, so both lookups depend on the layout's nesting.
        Toolbar searchBar = (Toolbar) members.findViewById(R.id.ed_search_contact).getParent().getParent();
        View appBar = (View) members.findViewById(R.id.toolbar_title).getParent().getParent();
        assertEquals("ScrollingToolbarBehavior",
                ((CoordinatorLayout.LayoutParams) searchBar.getLayoutParams()).getBehavior().getClass().getSimpleName());

        // Dragging up 150 px scrolls the app bar off the top, giving it a negative y; the search
        // bar must move down by that same distance.
        drag(list, 300, 150);
        float d = -appBar.getY();
        assertTrue(d > 0);
        assertEquals(d, searchBar.getTranslationY(), 0.01);

        // Dragging back down past the start must return both to zero.
        drag(list, 150, 400);
        assertEquals(0, appBar.getY(), 0.01);
        assertEquals(0, searchBar.getTranslationY(), 0.01);
    }
}
