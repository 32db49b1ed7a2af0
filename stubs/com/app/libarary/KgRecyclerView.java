// Stand-in for the KgRecyclerView widget (com.app.libarary, not served): a plain RecyclerView.
package com.app.libarary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class KgRecyclerView extends RecyclerView {
    public KgRecyclerView(Context context) {
        super(context);
    }

    public KgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the current items again. */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
