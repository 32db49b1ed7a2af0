// Stand-in for an R8-merged class of the bundled SDKs; here in its role of Firestore's local
// documents view (c_3 = remote document cache, e_3 = overlay store or index manager). Plain: the
// caches hold nothing, so every read finds no document.
package com.smaato.sdk.core.remoteconfig.publisher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collection.DocumentMap;
import app.model.Document;
import app.model.IndexOffset;

public class b {
    public Object c_3;
    public Object e_3;

    public Map x(List paths, IndexOffset offset, int limit, Object filter, Object context) {
        return new HashMap();
    }

    public Document v(Object key) {
        return Document.newEmpty(key);
    }

    public void G(Set keys, Map overlays) {
    }

    public DocumentMap r(Map documents, Map overlays, Set existenceStateChanged) {
        return new DocumentMap(documents);
    }
}
