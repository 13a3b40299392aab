package io.github.vinceglb.filekit;

/** The file that a PlatformFile wraps: a File or a content Uri. */
public abstract class AndroidFile {
}
