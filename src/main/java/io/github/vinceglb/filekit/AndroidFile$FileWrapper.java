/*
 * Wraps a java.io.File as an AndroidFile whose equality, hash and text all come from that File, so
 * wrappers of equal Files are interchangeable as map keys.
 */
package io.github.vinceglb.filekit;

import java.io.File;

public final class AndroidFile$FileWrapper extends AndroidFile {
    public final File file;

    public AndroidFile$FileWrapper(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AndroidFile$FileWrapper)) {
                return false;
            }
            // A null file makes this line, and hashCode, throw.
            if (!this.file.equals(((AndroidFile$FileWrapper) obj).file)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "FileWrapper(file=" + this.file + ")";
    }
}
