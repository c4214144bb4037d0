/*
 * Checks screens served from stubs/data.json: the two text screens, the message detail, the
 * governing board, the wing team, and that reused list rows drop a previous photo. Each test waits
 * for data through the ScreenTest helpers and then reads views, or the HTML last loaded into the
 * WebView.
 */
package com.rennovio.ambala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennovio.ambala.activities.AboutUsActivity;
import com.rennovio.ambala.activities.GoverningBMActivity;
import com.rennovio.ambala.activities.JciCreedActivity;
import com.rennovio.ambala.activities.MembersListActivity;
import com.rennovio.ambala.activities.MessageDetailActivity;
import com.rennovio.ambala.activities.WingTeamActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.AppHost;

public class ScreensTest extends ScreenTest {

    @Before
    public void serveTheClubsData() throws Exception {
        serve("stubs/data.json");
    }

    @Test
    public void aboutUsAndCreedShowTheirText() {
        Activity about = start(AboutUsActivity.class, null);
        assertTrue(webText(about).contains("<h2>About us</h2>"));
        // The loading dialog must be gone once the HTML is in.
        assertTrue(AppHost.loaded());
        assertEquals("About Us", text(about.getWindow().getDecorView(), R.id.toolbar_title));

        Activity creed = start(JciCreedActivity.class, null);
        assertTrue(webText(creed).contains("service to humanity is the best work of life"));
        assertTrue(AppHost.loaded());
        assertEquals("Creed", text(creed.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void messageDetailShowsTheTextAndLoadsThePhoto() {
        // Builds the extras the home screen passes, so the detail screen is tested without going
        // through home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("content", "<p>Hello members</p>")
                .putExtra("image", "http://127.0.0.1:18437/photos/member1.png");
        Activity detail = start(MessageDetailActivity.class, intent);
        assertEquals("<p>Hello members</p>", webText(detail));
        // The photo request reaching the server shows the image extra was fetched.
        assertTrue(AppHost.runUntil(() -> server.requests().contains("GET /photos/member1.png")));
    }

    @Test
    public void governingBoardListsNameDesignationAndPhone() {
        Activity board = start(GoverningBMActivity.class, null);
        RecyclerView list = rowsShown(board, 3);
        View row = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Vikram Singh", text(row, R.id.memberName));
        assertEquals("Treasurer", text(row, R.id.member_prof));
        assertEquals("9800000003", text(row, R.id.member_phone));
        // The team-name view stays hidden on the board screen, unlike on the wing screen below.
        assertEquals(View.GONE, board.findViewById(R.id.teamName).getVisibility());
    }

    @Test
    public void wingTeamShowsItsTeamNameAndNoBloodGroup() {
        Activity wing = start(WingTeamActivity.class, null);
        RecyclerView list = rowsShown(wing, 2);
        // The team name comes from the wing section's teamname, which the server copies into each
        // member row.
        assertEquals("Junior Wing 2026", text(wing.getWindow().getDecorView(), R.id.teamName));
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Kabir Singh", text(row, R.id.memberName));
        assertEquals("Wing Secretary", text(row, R.id.member_prof));
        assertEquals(View.GONE, row.findViewById(R.id.memberBG).getVisibility());
    }

    /** Binds row 0, once its photo shows, to row 1, which has no photo, as a scroll recycles it. */
    @SuppressWarnings("unchecked")
    private static void recycledRowShowsThePlaceholder(Activity screen, int rows) {
        RecyclerView list = rowsShown(screen, rows);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ImageView photo = holder.itemView.findViewById(R.id.img_member);
        // Waits until the loaded photo replaces the user_dummy placeholder, so the rebind below
        // starts from a real image.
        assertTrue(AppHost.runUntil(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.user_dummy));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, 1);
        // The placeholder must be set even though row 1 has no photo to load; keeping row 0's
        // image fails here.
        assertEquals(screen.getClass().getSimpleName(), R.drawable.user_dummy, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecycledRowWithoutAPhotoShowsThePlaceholder() {
        // Row counts follow each screen's data: four members, three board members, two wing
        // members.
        recycledRowShowsThePlaceholder(start(MembersListActivity.class, null), 4);
        recycledRowShowsThePlaceholder(start(GoverningBMActivity.class, null), 3);
        recycledRowShowsThePlaceholder(start(WingTeamActivity.class, null), 2);
    }
}
