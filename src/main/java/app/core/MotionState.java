/*
 * Tracks one value together with a growable array of listeners that are notified when the value is
 * set. addListener ignores a listener that is already present (compared by identity) and doubles
 * the array when it is full; removeListener closes the gap by shifting later entries left. apply
 * stores the value, calls updateFromState on each listener and then empties the list, so listeners
 * must be added again for the next value; finishWith empties it the same way after passing one
 * listener to all the others. reset restores the fields so the object can be reused.
 */
package app.core;

import java.util.Arrays;

public class MotionState {
    public float value;
    public boolean resolved;
    public BackgroundFactory[] listeners;
    public int listenerCount;
    public float[] currentValues;
    public float[] startValues;
    public boolean hasValue;
    /**
     * Both indices start at -1, and reset and apply put them back to -1.
     */
    public int currentIndex = -1;
    public int previousIndex = -1;
    public int pendingCount = 0;
    public int mode;
    public int state = 0;
    public static int defaultPriority = 1;

    public MotionState(int mode) {
        this.startValues = new float[9];
        this.currentValues = new float[9];
        this.hasValue = false;
        this.listeners = new BackgroundFactory[16];
        this.listenerCount = 0;
        this.mode = mode;
    }

    public final void addListener(BackgroundFactory listener) {
        for (int i = 0; i < this.listenerCount; ++i) {
            if (this.listeners[i] != listener) continue;
            return;
        }
        if (this.listenerCount >= this.listeners.length) {
            // The array starts with 16 slots, so the 17th listener grows it to 32 and the 33rd to
            // 64.
            this.listeners = Arrays.copyOf(this.listeners, this.listeners.length * 2);
        }
        this.listeners[this.listenerCount] = listener;
        ++this.listenerCount;
    }

    public final void removeListener(BackgroundFactory listener) {
        for (int i = 0; i < this.listenerCount; ++i) {
            if (this.listeners[i] != listener) continue;
            // shift the following entries one slot to the left
            while (i < this.listenerCount - 1) {
                this.listeners[i] = this.listeners[i + 1];
                ++i;
            }
            --this.listenerCount;
            return;
        }
    }

    public void reset() {
        // reset sets mode to 5 whatever value the constructor was given.
        this.mode = 5;
        this.state = 0;
        this.previousIndex = -1;
        this.currentIndex = -1;
        this.value = 0.0f;
        this.hasValue = false;
        // Clearing the used slots drops the references to old listeners.
        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners[i] = null;
        }
        this.listenerCount = 0;
        this.pendingCount = 0;
        this.resolved = false;
        Arrays.fill(this.currentValues, 0.0f);
    }

    public void apply(MotionContext context, float value) {
        this.value = value;
        this.hasValue = true;
        // The count is read once, so a listener added during a callback is not visited; setting
        // the count to 0 afterwards drops it as well.
        int count = this.listenerCount;
        this.currentIndex = -1;
        for (int i = 0; i < count; ++i) {
            this.listeners[i].updateFromState(context, this, false);
        }
        this.listenerCount = 0;
    }

    public final void finishWith(MotionContext context, BackgroundFactory listener) {
        int count = this.listenerCount;
        for (int i = 0; i < count; ++i) {
            this.listeners[i].updateFromListener(context, listener, false);
        }
        this.listenerCount = 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        return sb.append(this.previousIndex).toString();
    }
}
