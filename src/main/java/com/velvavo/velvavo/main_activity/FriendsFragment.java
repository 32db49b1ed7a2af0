package com.velvavo.velvavo.main_activity;

import android.app.Activity;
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
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.FriendListAdapter;

import java.util.ArrayList;

/**
 * Shows the user's friends and room invitations. All data loads after the view is inflated, so
 * myUser stays null until the first read of userRef completes.
 */
public class FriendsFragment extends Fragment{

    private Activity myActivity;
    private SharedPreferences settings;

    private FirebaseFirestore db;
    private ArrayList<UserProfile> invitationsList;
    private ArrayList<UserProfile> friendsList;
    private FriendListAdapter invitationsAdapter;
    private FriendListAdapter friendsAdapter;
    private KgRecyclerView rvFriends;
    private RecyclerView rvInvitations;
    private UserProfile myUser;
    private w8.w_2 listener;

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
        settings = myActivity.getSharedPreferences("myPrefsKey", 0);

        db = FirebaseFirestore.c();
        rvFriends =  v.findViewById(R.id.rv_friends);
        rvFriends.setHasFixedSize(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(myActivity));


        rvInvitations = v.findViewById(R.id.rv_invitations);
        rvInvitations.setLayoutManager(new LinearLayoutManager(myActivity));
        invitationsList = new ArrayList<>();
        invitationsAdapter = new FriendListAdapter(invitationsList, true, myActivity);
        rvInvitations.setAdapter(invitationsAdapter);
        // When no tag is stored, "#0000" is used both for the header text and for the lookup.
        String tag = settings.getString("tag", "#0000");
        ((TextView)v.findViewById(R.id.tv_user_tag)).setText("Your tag: " + tag);
        w8.g_2 userRef = db.a("users").h(tag);
        userRef.d()
                .addOnCompleteListener(new OnCompleteListener<w8.h_2>() {
                    @Override
                    public void onComplete(@NonNull Task<w8.h_2> task) {
                        // On a failed read nothing is loaded, and myUser stays null.
                        if(task.isSuccessful()){
                            myUser = task.getResult().f(UserProfile.class);
                            // Friends are refreshed before invitations, and both need myUser set
                            // first.
                            updateFriendsAdapter();
                            checkIfInvited();
                         }
                    }
                });

        v.findViewById(R.id.lay_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // myUser is read at click time, so a tap before the first read completes passes
                // null.
                JoinByTagFragment newFragment = new JoinByTagFragment(myUser);
                newFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });
        userRef.a(new UserChangesListener(this));
        return v;
    }

    private void updateFriendsAdapter(){
        // The friends adapter and its list are created once, on the first refresh. Later calls
        // reuse them, so the RecyclerView keeps the same adapter.
        if(friendsAdapter == null){
            friendsList = new ArrayList<>();
            friendsAdapter = new FriendListAdapter(friendsList, false, myActivity);
            rvFriends.setAdapter(friendsAdapter);
        }
        // An empty friend list only clears the view and sends no IN query.
        if(myUser != null && myUser.getFriends().isEmpty()){
            friendsList.clear();
            friendsAdapter.notifyDataSetChanged();
        } else if (myUser != null) {
            db.a("users").f(new w8.p_2(w8.k_2.a("tag"), y8.h_2.IN, myUser.getFriends()))
                    .c().addOnCompleteListener(new UserListListener(this));
        }
    }

    private void checkIfInvited(){
        if(myUser == null)
            return;

        // The list is emptied and redrawn before both room queries start, so entries from an
        // earlier call do not stay on screen.
        invitationsList.clear();
        invitationsAdapter.notifyDataSetChanged();
        db.a("rooms")
                .g(myUser.getTag(), "inviteeTag")
                .c()
                .addOnCompleteListener(new InvitedRoomsListener(this));
        db.a("rooms")
                .g(myUser.getTag(), "ownerTag")
                .c()
                .addOnCompleteListener(new OwnedRoomsListener(this));
    }

    private void setRoomListener(){
        listener = db.a("rooms").a(1, new RoomChangesListener(this));
    }

}
