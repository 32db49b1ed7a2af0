// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no messaging server here): records
// the topics this app instance subscribes to; the tasks complete on the main looper.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {}

    @NonNull
    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().component(FirebaseMessaging.class, FirebaseMessaging::new);
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        String name = topicName(topic);
        return MainThreadTasks.call(() -> {
            synchronized (topics) {
                topics.add(name);
            }
            return null;
        });
    }

    /** Stand-in only (the SDK keeps this on the server): the topics subscribed so far. */
    @NonNull
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    private static String topicName(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (name == null || !TOPIC.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + name + " does not match the allowed format "
                    + TOPIC.pattern());
        }
        return name;
    }
}
