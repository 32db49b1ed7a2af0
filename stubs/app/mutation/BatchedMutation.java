// Stand-in for a renamed Firestore internal (Overlay): a mutation and its batch id.
package app.mutation;

public class BatchedMutation {
    public final int batchId;
    public final MutationEntry mutation;

    public BatchedMutation(int batchId, MutationEntry mutation) {
        this.batchId = batchId;
        this.mutation = mutation;
    }
}
