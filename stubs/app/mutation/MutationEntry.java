// Stand-in for a renamed Firestore internal (Mutation): the key of the document it changes.
package app.mutation;

public class MutationEntry {
    public Object key;
}
