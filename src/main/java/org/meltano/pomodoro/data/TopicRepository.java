/*
 * Declares an interface with no members, so implementers must supply nothing.
 */
package org.meltano.pomodoro.data;

public interface TopicRepository {
}
