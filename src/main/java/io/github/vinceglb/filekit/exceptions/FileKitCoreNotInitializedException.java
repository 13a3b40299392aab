/*
 * A checked exception carrying only a message, which is passed straight to Exception.
 */
package io.github.vinceglb.filekit.exceptions;

public final class FileKitCoreNotInitializedException extends Exception {
    public FileKitCoreNotInitializedException(String msg) {
        super(msg);
    }
}
