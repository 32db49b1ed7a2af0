/*
 * Shows the player's own tag, a friends list and a list of room invitations, all loaded from
 * Firestore. onCreateView reads the tag from preferences. It then reads the matching users
 * document once through UserTaskCompleteListener and also listens to it through FriendsListener.
 * The loaded profile in myUser drives the friends query and the two room queries. Both snapshot
 * registrations are kept in fields and removed in onDestroyView.
 */
package com.velvavo.velvavo.main_activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pvp.UserProfile;
import com.app.libarary.KgRecyclerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.FriendListAdapter;

import java.util.ArrayList;

public class FriendsFragment extends Fragment{

    private Activity myActivity;
    private SharedPreferences settings;

    private FirebaseFirestore db;
    /**
     * Backing list shared with invitationsAdapter; it is cleared in place, so the adapter keeps
     * seeing the same instance.
     */
    private ArrayList<UserProfile> invitationsList;
    /**
     * Created together with friendsAdapter on the first updateFriendsAdapter call, so both stay
     * null until then.
     */
    private ArrayList<UserProfile> friendsList;
    private FriendListAdapter invitationsAdapter;
    private FriendListAdapter friendsAdapter;
    private KgRecyclerView rvFriends;
    private RecyclerView rvInvitations;
    /**
     * Null until setMyUser stores a profile; while it is null, checkIfInvited returns at once and
     * updateFriendsAdapter only builds the adapter.
     */
    private UserProfile myUser;
    /**
     * Rooms collection registration made by setRoomListener and removed in onDestroyView.
     */
    private ListenerRegistration listener;
    /**
     * Registration on this user's own document, made in onCreateView.
     */
    private ListenerRegistration friendsListener;

    public FriendsFragment() {
        // Required empty public constructor
    }

    public static FriendsFragment newInstance(String param1, String param2) {
        FriendsFragment fragment = new FriendsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_friends, container, false);

        myActivity = getActivity();
        //init preferences
        settings = myActivity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        db = FirebaseFirestore.getInstance();
        rvFriends =  v.findViewById(R.id.rv_friends);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(myActivity));


        rvInvitations = v.findViewById(R.id.rv_invitations);
        rvInvitations.setLayoutManager(new LinearLayoutManager(myActivity));
        invitationsList = new ArrayList<>();
        // Passing true builds this adapter for invitations; the friends adapter is built with
        // false.
        invitationsAdapter = new FriendListAdapter(invitationsList, true, myActivity);
        rvInvitations.setAdapter(invitationsAdapter);
        // When no tag is stored, "#0000" is shown and is also used as the document id for the user
        // lookup.
        String tag = settings.getString("tag", "#0000");
        ((TextView)v.findViewById(R.id.tv_user_tag)).setText("Your tag: " + tag);
        // This one reference serves both the one-time read and the snapshot listener registered
        // below.
        DocumentReference userRef = db.collection("users").document(tag);
        // On a failed read nothing is loaded, and myUser stays null. Otherwise the friends are
        // refreshed, and the rooms listener checks the invitations on its first event and on
        // every change to a room.
        userRef.get()
                .addOnCompleteListener(new UserTaskCompleteListener(this));

        v.findViewById(R.id.lay_add_friend).setOnClickListener(new DialogOpenClickListener(this));
        friendsListener = userRef.addSnapshotListener(new FriendsListener(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Both registrations are removed and cleared, so no Firestore callbacks reach this
        // fragment after its view is gone, and a recreated view registers fresh ones.
        if (friendsListener != null) {
            friendsListener.remove();
            friendsListener = null;
        }
        if (listener != null) {
            listener.remove();
            listener = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds the friends adapter on first use. It then empties the list when the profile has no
     * friends, or else queries users whose tag is among the friend tags, with UserListListener
     * handling the result. The empty case is handled locally because Firestore rejects whereIn
     * with an empty list.
     */
    private void updateFriendsAdapter(){
        if(friendsAdapter == null){
            friendsList = new ArrayList<>();
            friendsAdapter = new FriendListAdapter(friendsList, false, myActivity);
            rvFriends.setAdapter(friendsAdapter);
        }
        if(myUser != null && myUser.getFriends().isEmpty()){
            friendsList.clear();
            friendsAdapter.notifyDataSetChanged();
        } else if (myUser != null) {
            db.collection("users").whereIn("tag", myUser.getFriends())
                    .get().addOnCompleteListener(new UserListListener(this));
        }
    }

    /**
     * Runs two independent room queries, one for rooms where this user is the invitee and one for
     * rooms this user owns; their callbacks can complete in either order.
     */
    private void checkIfInvited(){
        if(myUser == null)
            return;

        // The list is cleared before either query runs, so old entries disappear even if both
        // queries fail.
        invitationsList.clear();
        invitationsAdapter.notifyDataSetChanged();
        db.collection("rooms")
                .whereEqualTo("inviteeTag", myUser.getTag())
                .get()
                .addOnCompleteListener(new InvitedRoomsListener(this));
        db.collection("rooms")
                .whereEqualTo("ownerTag", myUser.getTag())
                .get()
                .addOnCompleteListener(new OwnedRoomsListener(this));
    }

    /**
     * Listens to the whole rooms collection, so a change to any room, not only this user's,
     * reaches RefreshListener.
     */
    private void setRoomListener(){
        listener = db.collection("rooms").addSnapshotListener(new RefreshListener(this));
    }

    /**
     * Static accessors for the listener classes in this package.
     */
    public static Activity getMyActivity(FriendsFragment fragment) {
        return fragment.myActivity;
    }

    public static FirebaseFirestore getDb(FriendsFragment fragment) {
        return fragment.db;
    }

    public static UserProfile getMyUser(FriendsFragment fragment) {
        return fragment.myUser;
    }

    public static void setMyUser(FriendsFragment fragment, UserProfile myUser) {
        fragment.myUser = myUser;
    }

    public static ArrayList<UserProfile> getFriendsList(FriendsFragment fragment) {
        return fragment.friendsList;
    }

    public static FriendListAdapter getFriendsAdapter(FriendsFragment fragment) {
        return fragment.friendsAdapter;
    }

    public static ArrayList<UserProfile> getInvitationsList(FriendsFragment fragment) {
        return fragment.invitationsList;
    }

    public static FriendListAdapter getInvitationsAdapter(FriendsFragment fragment) {
        return fragment.invitationsAdapter;
    }

    /**
     * Needs onCreateView to have run first, because the private method uses rvFriends when it
     * creates the adapter and db when it queries.
     */
    public static void invokeUpdateFriendsAdapter(FriendsFragment fragment) {
        fragment.updateFriendsAdapter();
    }

    /**
     * invitationsList and invitationsAdapter are created only in onCreateView, so calling this
     * earlier with a profile set throws NullPointerException.
     */
    public static void invokeCheckIfInvited(FriendsFragment fragment) {
        fragment.checkIfInvited();
    }

    /**
     * Each call registers another rooms listener and replaces the stored handle.
     */
    public static void invokeSetRoomListener(FriendsFragment fragment) {
        fragment.setRoomListener();
    }
}
