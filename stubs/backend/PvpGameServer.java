// Stand-in for the PvP game server (the backend that runs a 1v1 match; no part of the app starts
// one). It runs beside the Firestore stand-in's store, watches the pvpRooms collection through the
// public API and writes what the app reads there: once both players are in a room, after the
// lobby's 5-second countdown, isStarted=true, isAvailable=false and timeLeft=60; when both guesses
// (locationP1, locationP2) are in, or the round's time is up, isFinished=true.
package backend;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashSet;
import java.util.Set;

public final class PvpGameServer implements EventListener<QuerySnapshot> {
    /** The lobby shows a 5-4-3-2-1 countdown once the opponent is there. */
    static final long START_DELAY_MS = 5000;
    /** Seconds of a round, as the clients' timers count them. */
    static final int ROUND_SECONDS = 60;
    /** A guess sent in the round's last second still counts. */
    static final long GRACE_MS = 2000;

    private final CollectionReference rooms;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> scheduled = new HashSet<>();

    private PvpGameServer(CollectionReference rooms) {
        this.rooms = rooms;
    }

    /** Starts the server on the given store. */
    public static void start(FirebaseFirestore db) {
        PvpGameServer server = new PvpGameServer(db.collection("pvpRooms"));
        server.rooms.addSnapshotListener(server);
    }

    @Override
    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
        if (snapshot == null) {
            return;
        }
        for (DocumentSnapshot room : snapshot.getDocuments()) {
            String id = room.getId();
            if (!isStarted(room) && hasBothPlayers(room) && scheduled.add(id)) {
                handler.postDelayed(() -> startRound(rooms.document(id)), START_DELAY_MS);
            } else if (isStarted(room) && !isFinished(room)
                    && room.get("locationP1") != null && room.get("locationP2") != null) {
                finishRound(rooms.document(id));
            }
        }
    }

    private void startRound(DocumentReference room) {
        scheduled.remove(room.getId());
        room.get().addOnSuccessListener(doc -> {
            // A player may have left during the countdown.
            if (!doc.exists() || isStarted(doc) || !hasBothPlayers(doc)) {
                return;
            }
            room.update("isStarted", true, "isAvailable", false, "timeLeft", ROUND_SECONDS);
            handler.postDelayed(() -> finishRound(room), ROUND_SECONDS * 1000L + GRACE_MS);
        });
    }

    private void finishRound(DocumentReference room) {
        room.get().addOnSuccessListener(doc -> {
            if (doc.exists() && isStarted(doc) && !isFinished(doc)) {
                room.update("isFinished", true);
            }
        });
    }

    private static boolean hasBothPlayers(DocumentSnapshot room) {
        return room.getString("tagP1") != null && room.getString("tagP2") != null;
    }

    private static boolean isStarted(DocumentSnapshot room) {
        return Boolean.TRUE.equals(room.getBoolean("isStarted"));
    }

    private static boolean isFinished(DocumentSnapshot room) {
        return Boolean.TRUE.equals(room.getBoolean("isFinished"));
    }
}
