/*
 * Checks the home screen's navigation and its use of server data: each card must start its own
 * screen, back on the message screen must finish it, and the message card must pass on the content
 * and the president's photo URL from the server's reply.
 */
package com.rennovio.ambala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rennovio.ambala.activities.AboutUsActivity;
import com.rennovio.ambala.activities.BloodCallActivity;
import com.rennovio.ambala.activities.GoverningBMActivity;
import com.rennovio.ambala.activities.HomeActivity;
import com.rennovio.ambala.activities.JciCreedActivity;
import com.rennovio.ambala.activities.MembersListActivity;
import com.rennovio.ambala.activities.MessageDetailActivity;
import com.rennovio.ambala.activities.WingTeamActivity;

import org.junit.Test;

import server.AppHost;

public class HomeTest extends ScreenTest {

    @Test
    public void eachCardOpensItsScreenAndBackClosesIt() {
        Activity home = start(HomeActivity.class, null);
        // Card ids and screens pair by index, so both arrays must keep the same length and order.
        int[] cards = {R.id.card_aboutus, R.id.card_jcicreed, R.id.card_bloodcall, R.id.card_memberslist,
                R.id.card_governingboard, R.id.card_jcrtwing, R.id.pushLyout};
        Class<?>[] screens = {AboutUsActivity.class, JciCreedActivity.class, BloodCallActivity.class,
                MembersListActivity.class, GoverningBMActivity.class, WingTeamActivity.class, MessageDetailActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the start it returns, so each click is checked
            // against exactly the start it caused.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Finishing is checked on a fresh message screen, started directly rather than from home.
        Activity screen = start(MessageDetailActivity.class, null);
        screen.findViewById(R.id.backTool).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeLoadsThePresidentsPhotoAndPassesTheMessageOn() throws Exception {
        serve("stubs/data.json");
        Activity home = start(HomeActivity.class, null);
        assertTrue(AppHost.runUntil(() -> server.requests().contains("GET /photos/president.png")));

        home.findViewById(R.id.pushLyout).performClick();
        Intent message = shadowOf(home).getNextStartedActivity();
        assertTrue(message.getStringExtra("content").contains("welcome to a new year of service"));
        // The port here must match base_url, since the server builds photo URLs from that port.
        assertEquals("http://127.0.0.1:18437/photos/president.png", message.getStringExtra("image"));
    }
}
