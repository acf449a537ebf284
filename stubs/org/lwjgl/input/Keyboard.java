// Stand-in for LWJGL: the keyboard, driven by the host (a test, a run). Not the real class; written from the mod's callers.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_UP = 200;
    public static final int KEY_DOWN = 208;

    private static final boolean[] down = new boolean[256];
    private static char eventCharacter;
    private static int eventKey;
    private static boolean eventKeyState;

    /** No key repeats in this host. */
    public static void enableRepeatEvents(boolean enable) {
    }

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    /** Host side: holds a key down (42/54 Shift) or lets it go. */
    public static void setKeyDown(int key, boolean isDown) {
        down[key] = isDown;
    }

    /** Host side: the next key event (the key's down state follows it). */
    public static void setEvent(char character, int key, boolean pressed) {
        eventCharacter = character;
        eventKey = key;
        eventKeyState = pressed;
        down[key] = pressed;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }
}
