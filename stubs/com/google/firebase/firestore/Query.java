// Stand-in for Firestore's Query: filters, orders and limits the documents of one collection of
// the in-memory store; get() and snapshot listeners answer from it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThreadTasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private enum Operator { EQUAL, IN }

    private static final class Filter {
        final FieldPath field;
        final Operator operator;
        final Object value;

        Filter(FieldPath field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean matches(Map<String, Object> data) {
            Object actual = DocumentStore.field(data, field.segments);
            if (actual == DocumentStore.MISSING) return false;
            return operator == Operator.EQUAL ? DocumentStore.compare(actual, value) == 0
                    : DocumentStore.containsValue((List<?>) value, actual);
        }
    }

    private static final class Order {
        final FieldPath field;
        final Direction direction;

        Order(FieldPath field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return where(new Filter(FieldPath.fromDotSeparatedPath(field), Operator.EQUAL, ClassMapper.encode(value)));
    }

    @NonNull
    public Query whereIn(@NonNull String field, @NonNull List<? extends Object> values) {
        if (values.isEmpty() || values.size() > 30) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters, "
                    + "with at most 30 elements.");
        }
        return where(new Filter(FieldPath.fromDotSeparatedPath(field), Operator.IN, ClassMapper.encode(values)));
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(FieldPath.fromDotSeparatedPath(field), direction));
        return new Query(firestore, collectionPath, filters, newOrders, limit);
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        QuerySnapshot snapshot = snapshot();
        // The documents are read here, when get() is called, and the task only hands over that
        // fixed result. Firestore reads them asynchronously after the call.
        return MainThreadTasks.call(() -> snapshot);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        // This stub always passes a null error to the listener. Firestore can instead deliver a
        // null snapshot with an exception, for example on a permission failure.
        return firestore.store.watch(this::snapshot, snapshot -> listener.onEvent(snapshot, null));
    }

    private Query where(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, collectionPath, newFilters, orders, limit);
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> matched = new ArrayList<>();
        documents:
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.readCollection(collectionPath).entrySet()) {
            for (Filter filter : filters) {
                if (!filter.matches(e.getValue())) continue documents;
            }
            for (Order order : orders) {
                if (DocumentStore.field(e.getValue(), order.field.segments) == DocumentStore.MISSING) continue documents;
            }
            matched.add(new QueryDocumentSnapshot(new DocumentReference(firestore, collectionPath + "/" + e.getKey()), e.getValue()));
        }
        // Ties keep document-id order, in the direction of the last orderBy, as Firestore sorts them.
        boolean descendingIds = !orders.isEmpty() && orders.get(orders.size() - 1).direction == Direction.DESCENDING;
        matched.sort((a, b) -> {
            for (Order order : orders) {
                int c = DocumentStore.compare(a.get(order.field), b.get(order.field));
                if (c != 0) return order.direction == Direction.DESCENDING ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return descendingIds ? -c : c;
        });
        if (limit >= 0 && matched.size() > limit) matched = new ArrayList<>(matched.subList(0, (int) limit));
        return new QuerySnapshot(this, matched);
    }
}
