// Stand-in for LWJGL: the mouse, driven by the host (a test, a run). Not the real class; written from the mod's callers.
package org.lwjgl.input;

public class Mouse {
    private static final boolean[] down = new boolean[16];
    private static int eventX;
    private static int eventY;
    private static int eventButton = -1;
    private static boolean eventButtonState;
    private static int eventDWheel;

    /** Host side: the next mouse event, in screen coordinates; button -1 for a wheel-only event. */
    public static void setEvent(int x, int y, int button, boolean pressed, int dWheel) {
        eventX = x;
        eventY = y;
        eventButton = button;
        eventButtonState = pressed;
        eventDWheel = dWheel;
        if (button >= 0)
            down[button] = pressed;
    }

    public static int getEventDWheel() {
        return eventDWheel;
    }

    public static boolean isButtonDown(int button) {
        return down[button];
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventButtonState;
    }

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }
}
