// Stand-in for the Muzei art host API (not served): an art source service. A HANDLE_COMMAND intent
// asks it for an update (handled at once in onStartCommand); what it publishes is kept as its
// current artwork (in its preferences, as the service stops after each command) and in lastPublished.
package com.google.android.apps.muzei.api;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

public abstract class MuzeiArtSource extends Service {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static volatile Artwork lastPublished;

    private final String name;

    public MuzeiArtSource(String name) {
        this.name = name;
    }

    // Reason is one of the UPDATE_REASON_ values.
    protected abstract void onTryUpdate(int reason);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onTryUpdate(UPDATE_REASON_USER_NEXT);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected final void publishArtwork(Artwork artwork) {
        getSharedPreferences(name, MODE_PRIVATE).edit()
                .putString("title", artwork.getTitle())
                .putString("image_uri", artwork.getImageUri() == null ? null : artwork.getImageUri().toString())
                .apply();
        lastPublished = artwork;
        Log.i(name, "Published " + artwork.getTitle() + " " + artwork.getImageUri());
    }

    public final Artwork getCurrentArtwork() {
        SharedPreferences prefs = getSharedPreferences(name, MODE_PRIVATE);
        if (!prefs.contains("title") && !prefs.contains("image_uri")) {
            return null;
        }
        String uri = prefs.getString("image_uri", null);
        return new Artwork.Builder().title(prefs.getString("title", null)).imageUri(uri == null ? null : Uri.parse(uri)).build();
    }
}
