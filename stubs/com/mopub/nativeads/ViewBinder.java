// Stand-in for the MoPub ads SDK (not served): the views of a native ad's layout.
package com.mopub.nativeads;

public class ViewBinder {
    private ViewBinder(Builder builder) {
    }

    public static final class Builder {
        public Builder(int layoutId) {
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
