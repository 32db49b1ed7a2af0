/*
 * Binds a receiver and two operands to one of five deferred calls run through call(), picked by
 * the kind passed last to the constructor. Kinds 0, 1 and 3 forward to static helpers with the
 * receiver first, kind 2 runs a Firestore transaction body, and other kinds hand work to a
 * background executor.
 */
package androidx.media3.datasource;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.work.impl.Processor;

import com.google.firebase.firestore.FirebaseFirestore;
import com.inmobi.media.Fd;
import com.inmobi.media.f5_2;

import engine.RawTransaction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import scheduling.BackgroundRunner;

import app.support.MraidListenerAdapter;

import tasks.WrappedCallable;

import transactions.TransactionBody;
import transactions.TransactionView;

public final class c implements Callable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The receiver comes first and the kind last; the types expected in d and e change with the
     * kind.
     */
    public c(Object receiver, Object first, Object second, int kind) {
        this.b = kind;
        this.c = receiver;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object call() {
        switch (this.b) {
            case 0:
                Uri uri = (Uri) this.d;
                BitmapFactory.Options options = (BitmapFactory.Options) this.e;
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.c, uri, options);
            case 1:
                ArrayList arrayList = (ArrayList) this.d;
                String str = (String) this.e;
                return Processor.b((Processor) this.c, arrayList, str);
            case 2:
                FirebaseFirestore firestore = (FirebaseFirestore) this.c;
                // getClass() throws NullPointerException if the receiver is null, before the view
                // is built.
                firestore.getClass();
                TransactionView transactionView = new TransactionView((RawTransaction) this.e, firestore);
                // The body sees the raw transaction only through this view, and whatever it
                // returns becomes the Callable's result.
                return ((TransactionBody) this.d).apply(transactionView);
            case 3:
                String str2 = (String) this.d;
                f5_2 f5_2Var = (f5_2) this.e;
                return Fd.a((Fd) this.c, str2, f5_2Var);
            default:
                BackgroundRunner runner = (BackgroundRunner) this.c;
                runner.getClass();
                WrappedCallable wrappedCallable = new WrappedCallable(9, (Callable) this.d, (MraidListenerAdapter) this.e);
                // Returns the Future from submit at once instead of waiting, so the wrapped
                // callable and its listener adapter run later on the runner's executor service.
                return runner.executorService.submit(wrappedCallable);
        }
    }
}
