package io.github.vinceglb.filekit;

import org.meltano.pomodoro.data.TopicDao_Impl$2;

/**
 * Two PlatformFile objects are equal when their androidFile values are equal. A null androidFile
 * makes equals and hashCode throw.
 */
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
        // The text form comes from getPath, not from androidFile's own toString.
        return TopicDao_Impl$2.getPath(this);
    }
}
