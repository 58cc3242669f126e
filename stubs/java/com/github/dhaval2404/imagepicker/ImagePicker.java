/*
 * Replacement for dhaval2404's ImagePicker (not served): with(activity)...start(requestCode) opens
 * the platform's image picker (ACTION_GET_CONTENT, image/*) for that request code, so the picked
 * image's Uri comes back through the activity's onActivityResult. Cropping, compression and the
 * size limit are taken and not applied: the image comes back as it was picked.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {

        private final Activity activity;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder cropSquare() {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start(int reqCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, reqCode);
        }
    }
}
