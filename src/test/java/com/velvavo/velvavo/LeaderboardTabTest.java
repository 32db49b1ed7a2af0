/*
 * Opens tab 0 of MainActivity after seeding Firestore with leaderboard entries and the signed-in
 * user #1ABC. It checks how the list, the three podium slots and the own rank, score and tag are
 * built. Entries are ordered by best score for the selected map. The own entry is added when the
 * local best score for that map qualifies, and rewritten when its stored name or cosmetic is
 * stale. The carousel switches map and collection, and the list is cut at 99 rows.
 */
package com.velvavo.velvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.main_activity.MainActivity;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.pvp.UserProfile;

/** The Leaderboard tab, opened through the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTabTest {

    /**
     * Builds a profile whose best score for World is worldScore, with picture pic1, which some
     * tests store so the podium can load it.
     */
    private static UserProfile player(String tag, String name, int worldScore) {
        UserProfile p = new UserProfile(tag, name, "pic1", "cosm0");
        Map<String, Integer> scores = new HashMap<>();
        scores.put("World", worldScore);
        p.setBestScores(scores);
        return p;
    }

    @Test
    public void showsMapLeaderboardOrderedByBestScore() throws Exception {
        TabTestSupport.signIn("#1ABC", "Me", 100);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The own profile scores 0 and no bestScoreKeyWorld preference is set, so no own entry is
        // added and lb_own_rank shows only #.
        db.collection("users").document("#1ABC").set(player("#1ABC", "Me", 0));
        db.collection("leaderboard").document("#2AAA").set(player("#2AAA", "Anna", 9000));
        db.collection("leaderboard").document("#3BBB").set(player("#3BBB", "Bob", 12000));
        db.collection("leaderboard").document("#4CCC").set(player("#4CCC", "Cleo", 3000));
        TabTestSupport.storePicture("profile_pictures/pic1.jpg");

        MainActivity activity = TabTestSupport.launchAndOpenTab(0);

        RecyclerView list = activity.findViewById(R.id.lb_list);
        // Three leaderboard documents give three rows ordered 12000, 9000, 3000, with places
        // counted from 1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bob", TabTestSupport.text(list.getChildAt(0), R.id.tvUsername));
        assertEquals("1", TabTestSupport.text(list.getChildAt(0), R.id.tvPlace));
        assertEquals("12000", TabTestSupport.text(list.getChildAt(0), R.id.tvScore));
        assertEquals("Cleo", TabTestSupport.text(list.getChildAt(2), R.id.tvUsername));
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.lb_top1_name)).getText().toString());
        assertEquals("Anna", ((TextView) activity.findViewById(R.id.lb_top2_name)).getText().toString());
        assertEquals("Cleo", ((TextView) activity.findViewById(R.id.lb_top3_name)).getText().toString());
        assertEquals("#", ((TextView) activity.findViewById(R.id.lb_own_rank)).getText().toString());
        // pic1 is stored under profile_pictures, so the first podium slot must show that stored
        // image.
        assertTrue(TabTestSupport.showsStoredPicture(activity.findViewById(R.id.lb_top1_pic)));
        assertEquals("#1ABC", ((TextView) activity.findViewById(R.id.lb_own_tag)).getText().toString());
    }

    @Test
    public void addsOwnEntryWhenLocalBestQualifies() {
        TabTestSupport.signIn("#1ABC", "Me", 100);
        // A local best of 10000 for World lets the own entry join. Falling between 12000 and 9000,
        // it lands in row index 1 with rank 2.
        TabTestSupport.prefs().edit().putInt("bestScoreKeyWorld", 10000).commit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document("#1ABC").set(player("#1ABC", "Me", 10000));
        db.collection("leaderboard").document("#2AAA").set(player("#2AAA", "Anna", 9000));
        db.collection("leaderboard").document("#3BBB").set(player("#3BBB", "Bob", 12000));

        MainActivity activity = TabTestSupport.launchAndOpenTab(0);

        RecyclerView list = activity.findViewById(R.id.lb_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Me", TabTestSupport.text(list.getChildAt(1), R.id.tvUsername));
        assertEquals("2", ((TextView) activity.findViewById(R.id.lb_own_rank)).getText().toString());
        assertEquals("10000", ((TextView) activity.findViewById(R.id.lb_own_score)).getText().toString());
    }

    @Test
    public void rewritesOwnEntryWhenNameOrCosmeticChanged() {
        // Sign-in uses NewName and the prefs hold cosm2, while the leaderboard document still has
        // OldName. Opening the tab must therefore rewrite that document with both new values.
        TabTestSupport.signIn("#1ABC", "NewName", 100);
        TabTestSupport.prefs().edit().putString("current_cosmetic", "cosm2").putInt("bestScoreKeyWorld", 5000).commit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document("#1ABC").set(player("#1ABC", "NewName", 5000));
        db.collection("leaderboard").document("#1ABC").set(player("#1ABC", "OldName", 5000));

        MainActivity activity = TabTestSupport.launchAndOpenTab(0);

        RecyclerView list = activity.findViewById(R.id.lb_list);
        assertEquals("NewName", TabTestSupport.text(list.getChildAt(0), R.id.tvUsername));
        UserProfile stored = TabTestSupport.read(db.collection("leaderboard").document("#1ABC"));
        assertEquals("NewName", stored.getUsername());
        assertEquals("cosm2", stored.getCosmetic());
        assertEquals("1", ((TextView) activity.findViewById(R.id.lb_own_rank)).getText().toString());
    }

    @Test
    public void carouselSwitchesToTheMapLeaderboard() throws Exception {
        TabTestSupport.signIn("#1ABC", "Me", 100);
        // Best scores are kept per map under separate keys: 4000 for World, 6500 for Europe.
        TabTestSupport.prefs().edit().putInt("bestScoreKeyWorld", 4000).putInt("bestScoreKeyEurope", 6500).commit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        UserProfile me = player("#1ABC", "Me", 4000);
        me.getBestScores().put("Europe", 6500);
        db.collection("users").document("#1ABC").set(me);
        db.collection("leaderboard").document("#2AAA").set(player("#2AAA", "Anna", 9000));
        db.collection("leaderboard").document("#3BBB").set(player("#3BBB", "Bob", 12000));
        db.collection("leaderboard").document("#4CCC").set(player("#4CCC", "Cleo", 3000));
        UserProfile europe = new UserProfile("#5EEE", "Eva", "pic2", "cosm0");
        europe.getBestScores().put("Europe", 7000);
        // The Europe map reads leaderboardEurope instead of leaderboard; this collection holds one
        // entry with 7000.
        db.collection("leaderboardEurope").document("#5EEE").set(europe);
        TabTestSupport.storePicture("profile_pictures/pic1.jpg");

        MainActivity activity = TabTestSupport.launchAndOpenTab(0);
        // On World, 4000 beats the 3000 entry, so the own entry takes the third podium slot with
        // the stored picture.
        assertEquals("Me", ((TextView) activity.findViewById(R.id.lb_top3_name)).getText().toString());
        assertTrue(TabTestSupport.showsStoredPicture(activity.findViewById(R.id.lb_top3_pic)));
        assertEquals("4000", ((TextView) activity.findViewById(R.id.lb_own_score)).getText().toString());
        ImageCarousel carousel = activity.findViewById(R.id.lb_carousel);
        // Position 1 selects Europe, stores it as game_map and reloads. One stored entry plus the
        // own 6500 gives two rows, and the empty third podium slot shows a blank name and the
        // default picture.
        carousel.setCurrentPosition(1);
        TabTestSupport.idle();

        assertEquals("Europe", TabTestSupport.prefs().getString("game_map", null));
        RecyclerView list = activity.findViewById(R.id.lb_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Eva", TabTestSupport.text(list.getChildAt(0), R.id.tvUsername));
        assertEquals("7000", TabTestSupport.text(list.getChildAt(0), R.id.tvScore));
        assertEquals("Eva", ((TextView) activity.findViewById(R.id.lb_top1_name)).getText().toString());
        assertEquals("Me", ((TextView) activity.findViewById(R.id.lb_top2_name)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.lb_top3_name)).getText().toString());
        assertEquals(R.drawable.account_circle_default,
                shadowOf(((ImageView) activity.findViewById(R.id.lb_top3_pic)).getDrawable()).getCreatedFromResId());
        assertEquals("6500", ((TextView) activity.findViewById(R.id.lb_own_score)).getText().toString());
    }

    @Test
    public void ownRankIs99PlusBelowAFullList() {
        TabTestSupport.signIn("#1ABC", "Me", 100);
        TabTestSupport.prefs().edit().putInt("bestScoreKeyWorld", 100).commit();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document("#1ABC").set(player("#1ABC", "Me", 100));
        // 120 entries scoring 5000 to 5119 all outrank the own 100. The list stops at 99 rows, the
        // own rank reads 99+, and the top slot holds P119 with 5119.
        for (int i = 0; i < 120; i++) {
            db.collection("leaderboard").document("#" + (1000 + i)).set(player("#" + (1000 + i), "P" + i, 5000 + i));
        }

        MainActivity activity = TabTestSupport.launchAndOpenTab(0);

        assertEquals(99, ((RecyclerView) activity.findViewById(R.id.lb_list)).getAdapter().getItemCount());
        assertEquals("99+", ((TextView) activity.findViewById(R.id.lb_own_rank)).getText().toString());
        assertEquals("P119", ((TextView) activity.findViewById(R.id.lb_top1_name)).getText().toString());
    }
}
