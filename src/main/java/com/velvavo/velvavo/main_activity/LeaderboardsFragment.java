/*
 * Shows a per-map leaderboard built from a live Firestore query, together with the user's own
 * entry. onCreateView reads the tag, the username and the chosen map from preferences, sets up the
 * map carousel, the profile views and the list, and then calls updateAdapter. updateAdapter
 * queries the collection for the current map and attaches a LeaderboardAdapter subclass. On every
 * data change that adapter rewrites the user's entry if its username or cosmetic differ from the
 * stored ones, adds the user when the local best score qualifies, shows the user's rank and fills
 * the top-three podium. Static accessors expose the fragment's private fields and methods to other
 * classes.
 */
package com.velvavo.velvavo.main_activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.LeaderboardAdapter;
import com.velvavo.velvavo.utils.PlaceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.IntStream;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.pvp.UserProfile;

public class LeaderboardsFragment extends Fragment {
    /**
     * The live adapter currently in use. updateAdapter replaces it on each call, and onStart and
     * onStop start and stop it.
     */
    private FirestoreRecyclerAdapter adapter;
    private LottieAnimationView anim;
    private CircleImageView civ;
    /**
     * curInd and lastInd are read and written only through the static accessors; nothing in this
     * class uses them directly.
     */
    private int curInd;
    private ImageView frame;
    /**
     * Name of the selected map. "World" maps to the plain leaderboard collection, and any other
     * name maps to leaderboard plus that name. The same name also picks the key in bestScores and
     * the bestScoreKey preference.
     */
    private String game_map;
    private int lastInd;
    private RecyclerView mRecyclerView;
    private Activity myActivity;
    private String profile_pic;
    private SharedPreferences settings;
    private StorageReference storageRef;
    /**
     * The user's tag from preferences, or "#0000" when none is stored. It is used to find the
     * user's own entry in the list.
     */
    private String tag;
    private View view;

    /**
     * Fetches the user's document from users by tag and hands it to UserLookupListener together
     * with the target collection. Nothing happens while the tag is still the default "#0000".
     */
    private void addOwnUserToLeaderboardsCollection(String collectionName) {
        String userTag = this.settings.getString("tag", "#0000");
        if ("#0000".equals(userTag)) {
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(userTag).get().addOnSuccessListener(new UserLookupListener(this, collectionName));
    }

    /**
     * These static getters and setters let code outside the fragment, including the anonymous
     * adapter below, read and change its private state.
     */
    public static FirestoreRecyclerAdapter getAdapter(LeaderboardsFragment fragment) {
        return fragment.adapter;
    }

    public static int getCurInd(LeaderboardsFragment fragment) {
        return fragment.curInd;
    }

    public static String getGameMap(LeaderboardsFragment fragment) {
        return fragment.game_map;
    }

    public static int getLastInd(LeaderboardsFragment fragment) {
        return fragment.lastInd;
    }

    public static RecyclerView getRecyclerView(LeaderboardsFragment fragment) {
        return fragment.mRecyclerView;
    }

    public static SharedPreferences getSettings(LeaderboardsFragment fragment) {
        return fragment.settings;
    }

    public static StorageReference getStorageRef(LeaderboardsFragment fragment) {
        return fragment.storageRef;
    }

    /**
     * Copies the locally stored username and cosmetic into the given profile and writes it under
     * its tag in the current map's collection. For example, map "X" writes to leaderboardX. set
     * without merge options replaces the whole document.
     */
    private void ifUsernameChanged(UserProfile userProfile) {
        String leaderboardCollection;
        if (!this.game_map.equals("World")) {
            leaderboardCollection = "leaderboard" + this.game_map;
        } else {
            leaderboardCollection = "leaderboard";
        }
        userProfile.setUsername(this.settings.getString("username", "user"));
        userProfile.setCosmetic(this.settings.getString("current_cosmetic", "cosm0"));
        FirebaseFirestore.getInstance()
                .collection(leaderboardCollection)
                .document(userProfile.getTag())
                .set(userProfile);
    }

    /**
     * Fills the carousel with text-only map items and turns off wrapping. Scroll events go to
     * CarouselScrollListener2, which receives this fragment and the carousel.
     */
    private void initCarouselView() {
        ImageCarousel carousel = this.view.findViewById(R.id.lb_carousel);
        carousel.setInfiniteCarousel(false);
        carousel.setData(PlaceUtils.getCarouselItemsListOnlyText());
        carousel.setOnScrollListener(new CarouselScrollListener2(this, carousel));
    }

    /**
     * Shows the cached picture of the user. When a cosmetic is saved, it is applied using the
     * picture, animation and frame views; with none saved, the picture stays plain.
     */
    private void initProfileView() {
        this.civ = this.view.findViewById(R.id.lb_own_pic);
        this.anim = this.view.findViewById(R.id.aviation);
        this.frame = this.view.findViewById(R.id.frame);
        this.civ.setImageBitmap(PlaceUtils.getOwnPicFromCache(this.myActivity));
        String currentCosmetic = this.settings.getString("current_cosmetic", null);
        if (currentCosmetic != null) {
            PlaceUtils.setCosmetic(this.myActivity, this.civ, this.anim, this.frame, currentCosmetic);
        }
    }

    /**
     * On first creation the adapter field is still null here, because updateAdapter runs after
     * this and installs the real adapter.
     */
    private void initRecyclerView() {
        this.mRecyclerView = this.view.findViewById(R.id.lb_list);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.myActivity));
        this.mRecyclerView.setAdapter(this.adapter);
    }

    public static String getUserTag(LeaderboardsFragment fragment) {
        return fragment.tag;
    }

    public static View getLayoutView(LeaderboardsFragment fragment) {
        return fragment.view;
    }

    public static void setCurInd(LeaderboardsFragment fragment, int curInd) {
        fragment.curInd = curInd;
    }

    public static void setGameMap(LeaderboardsFragment fragment, String gameMap) {
        fragment.game_map = gameMap;
    }

    public static void setLastInd(LeaderboardsFragment fragment, int lastInd) {
        fragment.lastInd = lastInd;
    }

    /**
     * These bridges call private methods on behalf of the anonymous adapter and other classes.
     */
    public static void addOwnUserToLeaderboards(LeaderboardsFragment fragment, String collectionName) {
        fragment.addOwnUserToLeaderboardsCollection(collectionName);
    }

    public static void onUsernameChanged(LeaderboardsFragment fragment, UserProfile userProfile) {
        fragment.ifUsernameChanged(userProfile);
    }

    public static void refreshAdapter(LeaderboardsFragment fragment) {
        fragment.updateAdapter();
    }

    /**
     * Rebuilds the list for the current game_map. It shows the stored best score for that map,
     * queries the matching collection ordered by bestScores.<map> in descending order, and swaps
     * in a new live adapter. The list only follows a change to game_map after this runs.
     */
    private void updateAdapter() {
        String leaderboardCollection;
        if (!this.game_map.equals("World")) {
            leaderboardCollection = "leaderboard" + this.game_map;
        } else {
            leaderboardCollection = "leaderboard";
        }
        ((TextView) this.view.findViewById(R.id.lb_own_score)).setText(Integer.toString(this.settings.getInt("bestScoreKey" + this.game_map, 0)));

        // Order the collection by this map's best score and keep the first 99 entries
        Query collectionQuery = FirebaseFirestore.getInstance().collection(leaderboardCollection)
                .orderBy("bestScores." + this.game_map, Query.Direction.DESCENDING)
                .limit(99);

        FirestoreRecyclerOptions<UserProfile> adapterOptions = new FirestoreRecyclerOptions.Builder<UserProfile>()
                .setQuery(collectionQuery, UserProfile.class)
                .build();

        // The previous adapter stops listening before it is replaced, so its old query stops
        // delivering snapshots.
        if (this.adapter != null) {
            this.adapter.stopListening();
        }

        this.adapter = new LeaderboardAdapter(adapterOptions) {
            // True when the snapshot at index has this user's tag.
            private boolean isOwnEntry(int index) {
                return super.getSnapshots().get(index).getTag().equals(LeaderboardsFragment.getUserTag(LeaderboardsFragment.this));
            }

            // Runs after each query snapshot has been applied, so every step below sees the
            // current top 99 for the map.
            @Override
            public void onDataChanged() {
                super.onDataChanged();

                String collectionName;
                if (LeaderboardsFragment.getGameMap(LeaderboardsFragment.this).equals("World")) {
                    collectionName = "leaderboard";
                } else {
                    collectionName = "leaderboard" + LeaderboardsFragment.getGameMap(LeaderboardsFragment.this);
                }

                // Searches the list for the user's own entry. If it is found and its username or
                // cosmetic differ from preferences, ifUsernameChanged rewrites it.
                boolean found = false;
                for (int i = 0; i < super.getItemCount() && i < 99; i++) {
                    if (Objects.equals(LeaderboardsFragment.getUserTag(LeaderboardsFragment.this), super.getItem(i).getTag())) {
                        if (!LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getString("username", "user").equals(super.getItem(i).getUsername()) ||
                                !LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getString("current_cosmetic", "cosm0").equals(super.getItem(i).getCosmetic())) {
                            LeaderboardsFragment.onUsernameChanged(LeaderboardsFragment.this, super.getItem(i));
                        }
                        found = true;
                        break;
                    }
                }

                // While there are fewer than 99 entries, any positive local score is enough to
                // start adding the user. A score of 0 never is.
                if (!found && super.getItemCount() < 99 &&
                        LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getInt("bestScoreKey" + LeaderboardsFragment.getGameMap(LeaderboardsFragment.this), 0) > 0) {
                    LeaderboardsFragment.addOwnUserToLeaderboards(LeaderboardsFragment.this, collectionName);
                }

                // Separately from the step above, the lookup starts once for each listed entry
                // whose score for this map is lower than the local one. For example, a local 500
                // against 900, 400 and 300 starts it twice.
                if (!found) {
                    int localBestScore = LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getInt("bestScoreKey" + LeaderboardsFragment.getGameMap(LeaderboardsFragment.this), 0);
                    for (int i = 0; i < super.getItemCount() && i < 99; i++) {
                        if (localBestScore > super.getItem(i).getBestScores().get(LeaderboardsFragment.getGameMap(LeaderboardsFragment.this))) {
                            LeaderboardsFragment.addOwnUserToLeaderboards(LeaderboardsFragment.this, collectionName);
                            if (super.getItemCount() > 99) {
                                FirebaseFirestore.getInstance().collection(collectionName).document(super.getItem(i).getTag()).delete();
                                break;
                            }
                        }
                    }
                }

                LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getString("profile_pic_signature", "signature");
                // The index of the first snapshot with the user's tag, or -1 if there is none.
                int finalUserIndex = IntStream.range(0, super.getSnapshots().size())
                        .filter(i -> this.isOwnEntry(i))
                        .findFirst()
                        .orElse(-1);

                TextView tvOwnRank = LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_own_rank);
                // An own entry at index 4 shows rank 5. With no own entry, a score of 0 shows "#"
                // and any other score shows "99+".
                if (finalUserIndex != -1) {
                    tvOwnRank.setText(String.valueOf(finalUserIndex + 1));
                } else if (LeaderboardsFragment.getSettings(LeaderboardsFragment.this).getInt("bestScoreKey" + LeaderboardsFragment.getGameMap(LeaderboardsFragment.this), 0) == 0) {
                    tvOwnRank.setText("#");
                } else {
                    tvOwnRank.setText("99+");
                }

                // Fills up to three podium places. The picture path uses profilePicReference when
                // it is set, otherwise the tag without its first character; for example, "#1234"
                // gives profile_pictures/1234.jpg.
                for (int i = 0; i < super.getItemCount() && i < 3; i++) {
                    String picUrl;
                    if (super.getItem(i).getProfilePicReference() != null) {
                        picUrl = "profile_pictures/" + super.getItem(i).getProfilePicReference() + ".jpg";
                    } else {
                        picUrl = "profile_pictures/" + super.getItem(i).getTag().substring(1) + ".jpg";
                    }

                    if (i == 0) {
                        CircleImageView civ = LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top1_pic);
                        ((TextView) LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top1_name)).setText(super.getItem(i).getUsername());
                        // If the storage image fails to load, Glide shows the default account
                        // drawable instead.
                        RequestOptions options = new RequestOptions().error(R.drawable.account_circle_default);
                        StorageReference picRef = LeaderboardsFragment.getStorageRef(LeaderboardsFragment.this).child(picUrl);
                        Glide.with(LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this)).load(picRef).apply(options).into(civ);
                    } else if (i == 1) {
                        CircleImageView civ = LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top2_pic);
                        ((TextView) LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top2_name)).setText(super.getItem(i).getUsername());
                        RequestOptions options = new RequestOptions().error(R.drawable.account_circle_default);
                        StorageReference picRef = LeaderboardsFragment.getStorageRef(LeaderboardsFragment.this).child(picUrl);
                        Glide.with(LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this)).load(picRef).apply(options).into(civ);
                    } else if (i == 2) {
                        CircleImageView civ = LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top3_pic);
                        ((TextView) LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top3_name)).setText(super.getItem(i).getUsername());
                        RequestOptions options = new RequestOptions().error(R.drawable.account_circle_default);
                        StorageReference picRef = LeaderboardsFragment.getStorageRef(LeaderboardsFragment.this).child(picUrl);
                        Glide.with(LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this)).load(picRef).apply(options).into(civ);
                    }
                }
                // Podium places this board doesn't have are emptied, so none keeps the name and
                // picture of the map shown before.
                for (int i = super.getItemCount(); i < 3; i++) {
                    CircleImageView civ = LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top1_pic + i);
                    // clear cancels any pending Glide load for this view, so a late image cannot
                    // replace the default picture set next.
                    Glide.with(LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this)).clear(civ);
                    civ.setImageResource(R.drawable.account_circle_default);
                    ((TextView) LeaderboardsFragment.getLayoutView(LeaderboardsFragment.this).findViewById(R.id.lb_top1_name + i)).setText("");
                }
            }
        };

        // The adapter that is shown is the one that listens; the one it replaces stops.
        RecyclerView.Adapter oldAdapter = this.mRecyclerView.getAdapter();
        this.mRecyclerView.setAdapter(this.adapter);
        if (oldAdapter instanceof LeaderboardAdapter) {
            ((LeaderboardAdapter) oldAdapter).stopListening();
        }
        // The new adapter starts listening only after it is attached. Each rebuild also registers
        // a fresh LeaderboardDataObserver on the new adapter.
        this.adapter.startListening();
        this.adapter.registerAdapterDataObserver(new LeaderboardDataObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: preferences and game_map are read before the views and updateAdapter,
        // which depend on them. The map defaults to "World" and the tag to "#0000".
        this.view = inflater.inflate(R.layout.fragment_leaderboards, container, false);
        this.myActivity = getActivity();
        this.storageRef = FirebaseStorage.getInstance().getReference();
        this.settings = this.myActivity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        this.tag = this.settings.getString("tag", "#0000");
        this.profile_pic = this.settings.getString("profile_picture", "none");
        this.game_map = this.settings.getString("game_map", "World");

        initCarouselView();
        ((TextView) this.view.findViewById(R.id.lb_own_username)).setText(this.settings.getString("username", "user"));
        ((TextView) this.view.findViewById(R.id.lb_own_tag)).setText(this.tag);
        initProfileView();
        initRecyclerView();
        updateAdapter();

        return this.view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // In the fragment lifecycle onCreateView runs before onStart, so the adapter already
        // exists when listening resumes here.
        this.adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Listening stops while the fragment is stopped, so no Firestore snapshots arrive until
        // onStart runs again.
        this.adapter.stopListening();
    }
}
