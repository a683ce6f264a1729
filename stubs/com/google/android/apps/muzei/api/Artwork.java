// Stand-in for the Muzei art host API (not served): a published artwork.
package com.google.android.apps.muzei.api;

import android.net.Uri;

/**
 * Holds only a title and image URI, unlike Muzei's Artwork, which also has byline, token and view
 * intent.
 */
public class Artwork {
    private final String title;
    private final Uri imageUri;

    private Artwork(Builder builder) {
        title = builder.title;
        imageUri = builder.imageUri;
    }

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public static class Builder {
        private String title;
        private Uri imageUri;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Artwork build() {
            return new Artwork(this);
        }
    }
}
