/*
 * Exercises the Friends tab of MainActivity against Firestore data written by the user helper: the
 * own tag, the friend list, invitations built from rooms documents, adding friends through
 * AddFriendDialog and playing without enough GP. Each test writes profiles into the users
 * collection and signs in as #1ABC through openFriends. It then reads the tab's RecyclerViews,
 * clicks rows and dialogs, and calls TabTestSupport.idle so listener updates arrive before each
 * assertion.
 */
package com.velvavo.velvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.dialogs.AddFriendDialog;
import com.velvavo.velvavo.dialogs.WatchAdDialog;
import com.velvavo.velvavo.main_activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pvp.PvpGameState;
import app.pvp.UserProfile;

/** The Friends tab, opened through the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTabTest {
    /**
     * Every profile and room in these tests is written through the default instance returned by
     * getInstance.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Writes a profile under users/<tag> with the given name and friend tags, with the picture and
     * cosmetic fixed at pic1 and cosm0. The returned task is not awaited here, so the data reaches
     * the screen only through the idle calls in the test flow.
     */
    private void user(String tag, String name, String... friends) {
        UserProfile p = new UserProfile(tag, name, "pic1", "cosm0");
        p.getFriends().addAll(Arrays.asList(friends));
        db.collection("users").document(tag).set(p);
    }

    /**
     * Signs in as #1ABC with gp GeoPoints and opens bottom-navigation tab 2. The GP amount decides
     * whether playing with a friend goes straight through, as the last test shows with 20.
     */
    private MainActivity openFriends(int gp) {
        TabTestSupport.signIn("#1ABC", "Me", gp);
        return TabTestSupport.launchAndOpenTab(2);
    }

    @Test
    public void showsOwnTagAndFriendList() {
        // #1ABC lists two friends, while #4CCC exists outside that list, so the adapter count must
        // stay at 2.
        user("#1ABC", "Me", "#2AAA", "#3BBB");
        user("#2AAA", "Anna", "#1ABC");
        user("#3BBB", "Bob", "#1ABC");
        user("#4CCC", "Cleo");

        MainActivity activity = openFriends(100);

        assertEquals("Your tag: #1ABC", ((TextView) activity.findViewById(R.id.tv_user_tag)).getText().toString());
        RecyclerView friends = activity.findViewById(R.id.rv_friends);
        assertEquals(2, friends.getAdapter().getItemCount());
        // The two rows have no fixed order, so the names are joined and checked with contains
        // instead of by position.
        String shown = TabTestSupport.text(friends.getChildAt(0), R.id.friendUsername)
                + TabTestSupport.text(friends.getChildAt(1), R.id.friendUsername);
        assertTrue(shown, shown.contains("Anna") && shown.contains("Bob"));
    }

    @Test
    public void invitationAppearsOnceTheFriendIsInTheRoom() {
        user("#1ABC", "Me", "#2AAA");
        user("#2AAA", "Anna", "#1ABC");
        MainActivity activity = openFriends(100);
        RecyclerView invitations = activity.findViewById(R.id.rv_invitations);
        // Starts empty because no rooms document exists yet.
        assertEquals(0, invitations.getAdapter().getItemCount());

        // A room that nobody is connected to is no invitation.
        db.collection("rooms").document("#2AAA").set(new PvpGameState("#2AAA", "Anna", "pic1", "cosm0",
                "#1ABC", "Me", "pic1", "cosm0", false, false));
        // The room names #1ABC as invitee but both connection flags are false, so after idling the
        // list must still be empty.
        TabTestSupport.idle();
        assertEquals(0, invitations.getAdapter().getItemCount());
        // Setting ownerConnected to true turns the same room into an invitation: the count becomes
        // 1 and the row names the owner as the challenger.
        db.collection("rooms").document("#2AAA").update("ownerConnected", true);
        TabTestSupport.idle();

        assertEquals(1, invitations.getAdapter().getItemCount());
        assertEquals("'Anna' challenged you", TabTestSupport.text(invitations.getChildAt(0), R.id.friendTag));
    }

    @Test
    public void invitationRowsKeepTheirOwnRoles() {
        user("#1ABC", "Me", "#2AAA", "#3BBB");
        user("#2AAA", "Anna", "#1ABC");
        user("#3BBB", "Bob", "#1ABC");
        // A room of one's own with Anna in it, and Bob's room with an invitation for me.
        db.collection("rooms").document("#1ABC").set(new PvpGameState("#1ABC", "Me", "pic1", "cosm0",
                "#2AAA", "Anna", "pic1", "cosm0", true, false));
        // In the own room #1ABC is the owner with #2AAA invited, and in #3BBB's room #1ABC is the
        // invitee. Both rooms have the owner connected, so both appear as rows.
        db.collection("rooms").document("#3BBB").set(new PvpGameState("#3BBB", "Bob", "pic1", "cosm0",
                "#1ABC", "Me", "pic1", "cosm0", true, false));
        MainActivity activity = openFriends(100);
        RecyclerView invitations = activity.findViewById(R.id.rv_invitations);
        assertEquals(2, invitations.getAdapter().getItemCount());

        Map<String, String> opened = new HashMap<>();
        // Each Play click starts one activity, and reading getNextStartedActivity right after
        // pairs that intent with its row. Keying by the row text keeps the check independent of
        // row order.
        for (int i = 0; i < 2; i++) {
            View row = invitations.getChildAt(i);
            row.findViewById(R.id.btnPlay).performClick();
            Intent room = shadowOf(activity).getNextStartedActivity();
            opened.put(TabTestSupport.text(row, R.id.friendTag), room.getStringExtra("player_role") + " " + room.getStringExtra("friend_tag"));
        }
        // The own room opens with role owner and the invited friend's tag, and the other room with
        // role invitee and the owner's tag.
        assertEquals("owner #2AAA", opened.get("You challenged 'Anna'"));
        assertEquals("invitee #3BBB", opened.get("'Bob' challenged you"));
    }

    @Test
    public void addFriendByTagLinksBothUsers() {
        user("#1ABC", "Me");
        user("#2AAA", "Anna");
        MainActivity activity = openFriends(100);

        // Adding must write each tag into the other's friends list, close the dialog and leave one
        // row in the list.
        AddFriendDialog dialog = addFriend(activity, "#2AAA");

        assertEquals(Arrays.asList("#2AAA"), friendsOf("#1ABC"));
        assertEquals(Arrays.asList("#1ABC"), friendsOf("#2AAA"));
        assertTrue(!dialog.isShowing());
        RecyclerView friends = activity.findViewById(R.id.rv_friends);
        assertEquals(1, friends.getAdapter().getItemCount());
        assertEquals("Anna", TabTestSupport.text(friends.getChildAt(0), R.id.friendUsername));
    }

    @Test
    public void friendListFollowsTheOwnProfile() {
        user("#1ABC", "Me");
        user("#2AAA", "Anna");
        MainActivity activity = openFriends(100);
        RecyclerView friends = activity.findViewById(R.id.rv_friends);
        assertEquals(0, friends.getAdapter().getItemCount());

        // The list follows users/#1ABC: updating its friends field and idling makes the row appear
        // without any dialog.
        db.collection("users").document("#1ABC").update("friends", Arrays.asList("#2AAA"));
        TabTestSupport.idle();

        assertEquals(1, friends.getAdapter().getItemCount());
        assertEquals("Anna", TabTestSupport.text(friends.getChildAt(0), R.id.friendUsername));
    }

    @Test
    public void addFriendRefusesOwnUnknownAndExistingTags() {
        user("#1ABC", "Me", "#2AAA");
        user("#2AAA", "Anna", "#1ABC");
        MainActivity activity = openFriends(100);

        // Each case pairs an input tag with the expected toast. The own tag without its leading
        // '#' must still be recognised as the user's own. #9ZZZ has no document, and #2AAA is
        // already a friend.
        String[][] cases = {
                {"1ABC", "Can't add yourself"},
                {"#9ZZZ", "User with this tag doesn't exist"},
                {"#2AAA", "User already in your friend list"},
        };
        for (String[] c : cases) {
            addFriend(activity, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts may change either friends list.
        assertEquals(Arrays.asList("#1ABC"), friendsOf("#2AAA"));
        assertEquals(Arrays.asList("#2AAA"), friendsOf("#1ABC"));
    }

    @Test
    public void playWithFriendWithoutEnoughGpOffersTheAd() {
        user("#1ABC", "Me", "#2AAA");
        user("#2AAA", "Anna", "#1ABC");
        // 20 GP, against 100 in the other tests, is the amount the test names as not enough to
        // play.
        MainActivity activity = openFriends(20);
        RecyclerView friends = activity.findViewById(R.id.rv_friends);

        friends.getChildAt(0).findViewById(R.id.btnPlay).performClick();
        // The first dialog is a warning; accepting it must lead to WatchAdDialog rather than
        // starting a game.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptWarning).performClick();
        TabTestSupport.idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchAdDialog);
        ShadowDialog.getLatestDialog().dismiss();
        TabTestSupport.idle();
        // Dismissing the ad offer must not start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Submits the tag in the add-friend dialog of the tab and returns the dialog. */
    private static AddFriendDialog addFriend(MainActivity activity, String tag) {
        // Opens the dialog and idles so ShadowDialog.getLatestDialog returns it; the cast fails if
        // another dialog was shown last.
        activity.findViewById(R.id.lay_add_friend).performClick();
        TabTestSupport.idle();
        AddFriendDialog dialog = (AddFriendDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_friend_edittext)).setText(tag);
        dialog.findViewById(R.id.submit).performClick();
        TabTestSupport.idle();
        return dialog;
    }

    /**
     * Reads the stored profile through TabTestSupport.read, so the assertions see what was written
     * and not what the screen shows.
     */
    private List<String> friendsOf(String tag) {
        return TabTestSupport.read(db.collection("users").document(tag)).getFriends();
    }
}
