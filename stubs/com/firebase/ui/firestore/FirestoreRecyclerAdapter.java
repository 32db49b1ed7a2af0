// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView adapter over the Firestore
// stand-in's query snapshots, refreshed on every snapshot while it listens.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestoreException;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ObservableSnapshotArray<T> snapshots;

    /**
     * Unlike FirebaseUI, whose options may carry a LifecycleOwner that drives listening, this stub
     * listens only between explicit startListening and stopListening calls.
     */
    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        snapshots = options.getSnapshots();
    }

    public void startListening() {
        snapshots.addAdapter(this);
    }

    public void stopListening() {
        snapshots.removeAdapter(this);
        notifyDataSetChanged();
    }

    @NonNull
    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    @NonNull
    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public int getItemCount() {
        return snapshots.isListening(this) ? snapshots.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);

    public void onDataChanged() {}

    public void onError(@NonNull FirebaseFirestoreException e) {}
}
