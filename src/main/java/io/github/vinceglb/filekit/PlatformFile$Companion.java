/*
 * Holds no members, so it carries neither state nor behaviour.
 */
package io.github.vinceglb.filekit;

public final class PlatformFile$Companion {
}
