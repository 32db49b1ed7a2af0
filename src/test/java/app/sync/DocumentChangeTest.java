package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.model.Document;
import app.model.DocumentKey;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DocumentChangeTest {

    @Test
    public void changesCompareByTargetsKeyAndDocument() {
        DocumentKey key = new DocumentKey(Arrays.asList("users", "u1"));
        DocumentChange removed = new DocumentChange(Arrays.asList(1), Collections.emptyList(), key, null);
        DocumentChange same = new DocumentChange(Arrays.asList(1), Collections.emptyList(),
                new DocumentKey(Arrays.asList("users", "u1")), null);
        assertEquals(removed, same);
        assertEquals(removed.hashCode(), same.hashCode());
        assertNotEquals(removed, new DocumentChange(Arrays.asList(2), Collections.emptyList(), key, null));
        assertNotEquals(removed, new DocumentChange(Arrays.asList(1), Collections.emptyList(), key, new Document(key, Collections.emptyMap())));
        assertEquals("DocumentChange{updatedTargetIds=[1], removedTargetIds=[], key=" + key + ", newDocument=null}",
                removed.toString());
    }
}
