// Stand-in for FirebaseUI's ObservableSnapshotArray (FirestoreArray): the parsed documents of a
// query, kept current by one Firestore snapshot listener while any adapter listens to it.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ObservableSnapshotArray<T> extends AbstractList<T> {
    private final Query query;
    private final SnapshotParser<T> parser;
    private final List<FirestoreRecyclerAdapter<T, ?>> adapters = new ArrayList<>();
    private List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    ObservableSnapshotArray(Query query, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    void addAdapter(FirestoreRecyclerAdapter<T, ?> adapter) {
        if (adapters.contains(adapter)) return;
        adapters.add(adapter);
        if (registration == null) {
            registration = query.addSnapshotListener((value, error) -> {
                if (error != null) {
                    for (FirestoreRecyclerAdapter<T, ?> a : new ArrayList<>(adapters)) a.onError(error);
                    return;
                }
                List<T> newItems = new ArrayList<>();
                for (DocumentSnapshot snapshot : value.getDocuments()) newItems.add(parser.parseSnapshot(snapshot));
                // Each snapshot here replaces the whole list and the adapters get
                // notifyDataSetChanged, unlike FirebaseUI, which applies each document change and
                // sends item-level insert, change, move and remove notices.
                items = newItems;
                for (FirestoreRecyclerAdapter<T, ?> a : new ArrayList<>(adapters)) {
                    a.notifyDataSetChanged();
                    a.onDataChanged();
                }
            });
        }
    }

    void removeAdapter(FirestoreRecyclerAdapter<T, ?> adapter) {
        adapters.remove(adapter);
        if (adapters.isEmpty() && registration != null) {
            registration.remove();
            registration = null;
            items = new ArrayList<>();
        }
    }

    boolean isListening(FirestoreRecyclerAdapter<T, ?> adapter) {
        return adapters.contains(adapter);
    }
}
