/*
 * Wraps an android.net.Uri as an AndroidFile, taking equality and hashing from the Uri so wrappers
 * of equal Uris compare equal.
 */
package io.github.vinceglb.filekit;

import android.net.Uri;

public final class AndroidFile$UriWrapper extends AndroidFile {
    public final Uri uri;

    public AndroidFile$UriWrapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AndroidFile$UriWrapper)) {
                return false;
            }
            if (!this.uri.equals(((AndroidFile$UriWrapper) obj).uri)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        // The text form shows the Uri's string inside UriWrapper(...), unlike
        // PlatformFile.toString, which shows it bare.
        return "UriWrapper(uri=" + this.uri + ")";
    }
}
