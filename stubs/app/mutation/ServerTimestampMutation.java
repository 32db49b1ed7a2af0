// Stand-in for a renamed Firestore internal: a mutation that sets server timestamps.
package app.mutation;

public class ServerTimestampMutation extends MutationEntry {
}
