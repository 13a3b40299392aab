/*
 * Holds fixed float width and height constants for the tomato widget; abstract, so it cannot be
 * instantiated directly.
 */
package org.meltano.pomodoro.widget;

public abstract class TomatoWidgetSize {
    public static final float Width4 = 245;
    public static final float Height2 = 115;
}
