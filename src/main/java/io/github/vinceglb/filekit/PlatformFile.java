/*
 * Wraps an AndroidFile, delegating equality and hashing to it and printing its path; Companion is
 * a shared static instance.
 */
package io.github.vinceglb.filekit;

public final class PlatformFile {
    public static final PlatformFile$Companion Companion = new PlatformFile$Companion();
    public final AndroidFile androidFile;

    public PlatformFile(AndroidFile androidFile) {
        this.androidFile = androidFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PlatformFile)) {
                return false;
            }
            if (!this.androidFile.equals(((PlatformFile) obj).androidFile)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.androidFile.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the plain path with no class name, so a File and a Uri with the same text print
        // alike yet stay unequal.
        return getPath();
    }

    /** A wrapped File's path, or a wrapped Uri's text. */
    public final String getPath() {
        if (this.androidFile instanceof AndroidFile$FileWrapper) {
            return ((AndroidFile$FileWrapper) this.androidFile).file.getPath();
        }
        // Any AndroidFile that is not a FileWrapper is cast to UriWrapper, so another subtype
        // would throw ClassCastException.
        return ((AndroidFile$UriWrapper) this.androidFile).uri.toString();
    }
}
