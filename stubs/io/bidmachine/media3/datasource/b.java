// Stand-in for an internal class of the BidMachine SDK's media3 fork (not served): an upload data provider for UrlRequest.
package io.bidmachine.media3.datasource;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.nio.ByteBuffer;

public class b extends UploadDataProvider {
    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) {
        uploadDataSink.onRewindSucceeded();
    }
}
