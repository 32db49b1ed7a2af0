/*
 * Holds two objects, a long and a kind, and each callback reads them in its own way. They serve as
 * event time, payload and count for player analytics listeners; as a holder and delay to schedule
 * a task; as a URL, size and callback to register an entry; or as a log source, reason holder and
 * count to record dropped events in SQLite. Only invoke reads kind.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.yandex.mobile.ads.impl.cp0;
import com.yandex.mobile.ads.impl.sx;
import com.yandex.mobile.ads.impl.tc;

import app.events.ReasonHolder;
import app.inject.DependencyListener;
import app.inject.DependencyProvider;
import app.scheduler.TimedHolder;
import app.session.EntryCallback;
import app.store.ChannelHolder;
import app.store.Reporter;
import app.sync.EventListener;
import app.tasks.DelayedTask;

public final class DroppedEventWriter implements DependencyListener, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, cp0.a_2, io.bidmachine.media3.common.util.ListenerSet.Event, EventListener, Reporter {

	public final int kind;
	public final Object first;
	public final Object second;
	public final long number;

	public DroppedEventWriter(Object first, Object second, long number, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.number = number;
	}

	@Override // io.bidmachine.media3.common.util.ListenerSet.Event
	public final void invoke(Object obj) {
		int kind = this.kind;
		long count = this.number;
		Object payload = this.second;
		Object eventTime = this.first;
		// Kind 1 uses the media3 collector, kind 2 exoplayer2, kind 3 the tc listener type, and
		// any other kind the io.bidmachine copy. Each call gets first as the event time, second as
		// the payload and number as the count.
		switch (kind) {
			case 1:
				DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) eventTime, payload, count, (AnalyticsListener) obj);
				return;
			case 2:
				com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.O((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) eventTime, payload, count, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
				return;
			case 3:
				sx.J((tc.a_2) eventTime, payload, count, (tc) obj);
				return;
			default:
				io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.t((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, payload, count, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
				return;
		}
	}

	public final Object execute() {
		TimedHolder timedHolder = (TimedHolder) this.first;
		// The due time is the holder's clock time plus number; for example, 1000 + 500 = 1500.
		// That time and the task are then passed to the store's run.
		long time = timedHolder.clock.getTime() + this.number;
		((ChannelHolder) timedHolder.store).run(new androidx.media3.exoplayer.upstream.experimental.a_2(time, (DelayedTask) this.second, 6));
		return null;
	}

	@Override // app.inject.DependencyListener
	public final void handle(DependencyProvider dependencyProvider) {
		// Registers second as the callback for the URL held in first, passing number as maxSize.
		EntryStore entryStore = (EntryStore) dependencyProvider.get();
		EntryCallback callback = (EntryCallback) this.second;
		entryStore.put((String) this.first, this.number, callback);
	}

	public final Object apply(Object obj) {
		SQLiteDatabase db = (SQLiteDatabase) obj;
		String[] selectionArgs = new String[2];
		ReasonHolder reasonHolder = (ReasonHolder) this.second;
		int reason = reasonHolder.reason;
		String num = Integer.toString(reason);
		String logSource = (String) this.first;
		selectionArgs[0] = logSource;
		selectionArgs[1] = num;
		// Upserts a dropped-event counter keyed by log source and reason. It probes for a row,
		// then either adds number to that row or inserts a row starting at number. For example,
		// reason 3 with 10 already recorded and number 5 becomes 15, while a new pair starts at 5.
		Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
		boolean exists;
		try {
			exists = cursor.getCount() > 0;
		} finally {
			// The probe cursor is closed before any write, even if reading its count fails.
			cursor.close();
		}
		long count = this.number;
		if (exists) {
			db.execSQL(androidx.compose.ui.input.key.a_2.k(count, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{logSource, Integer.toString(reason)});
			return null;
		}
		ContentValues contentValues = new ContentValues();
		contentValues.put("log_source", logSource);
		contentValues.put("reason", Integer.valueOf(reason));
		contentValues.put("events_dropped_count", Long.valueOf(count));
		db.insert("log_event_dropped", null, contentValues);
		return null;
	}

	/**
	 * Sets kind to 0, so invoke on such an instance takes its default branch.
	 */
	public DroppedEventWriter(String url, long number, EntryCallback entryCallback) {
		this.kind = 0;
		this.first = url;
		this.number = number;
		this.second = entryCallback;
	}
}
