/*
 * Static binding helpers for a TextView: compound-drawable setters, a text setter that skips
 * unchanged text, and a text-watcher installer. Each drawable setter first sizes the new drawable
 * to its intrinsic size, then reads the view's current drawables and replaces one slot, passing
 * the other three back unchanged. setTextIfChanged calls setText only when the content differs, so
 * attached watchers, including the one bindTextWatcher installs, are not fired for identical text.
 * bindTextWatcher keeps its watcher in a view tag, so each later call can remove the watcher
 * installed before it.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.library.baseAdapters.R;

public class TextViewBindings {

    /**
     * Works on the relative set, so the end slot follows layout direction.
     */
    public static void setEndDrawable(TextView textView, Drawable drawable) {
        Drawable[] compoundDrawablesRelative;
        setBoundsToIntrinsic(drawable);
        compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        // The relative array is ordered start, top, end, bottom, so index 2 is replaced and the
        // other three are passed back as they were.
        textView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3]);
    }

    public static void setStartDrawable(TextView textView, Drawable drawable) {
        Drawable[] compoundDrawablesRelative;
        setBoundsToIntrinsic(drawable);
        compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
    }

    /**
     * Uses the absolute left, top, right, bottom set; index 1 is top.
     */
    public static void setTopDrawable(TextView textView, Drawable drawable) {
        Drawable[] compoundDrawables;
        setBoundsToIntrinsic(drawable);
        compoundDrawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * setCompoundDrawables expects bounds already set, and a drawable with empty bounds would not
     * show; a null drawable is skipped, so passing null clears the slot without failing here.
     */
    public static void setBoundsToIntrinsic(Drawable drawable) {
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    // Spanned text is compared with equals, plain text char by char.
    public static void setTextIfChanged(TextView view, CharSequence charSequence) {
        // Any path that does not return ends in setText; for example "abc" against "abd" loops to
        // index 2, finds a mismatch and sets the text.
        int differs;
        CharSequence text = view.getText();
        // The same object as the current text needs no work.
        if (charSequence != text) {
            // A null value over empty current text counts as unchanged, so nothing is set.
            boolean bothEmpty = charSequence == null && text.length() == 0;
            if (!bothEmpty) {
                if (charSequence instanceof Spanned) {
                    // Equal spanned text returns early; unequal spanned text skips the character
                    // loop and goes straight to setText.
                    if (charSequence.equals(text))
                        return;
                } else {
                    if (charSequence == null) {
                        if (text == null)
                            differs = 0;
                        else
                            differs = 1;
                    } else {
                        if (text == null) {
                            differs = 1;
                        } else {
                            // Lengths are compared first, so "ab" against "abc" is marked
                            // different without looping.
                            int length = charSequence.length();
                            if (length == text.length()) {
                                differs = 0;
                                for (int index = 0; index < length; index++) {
                                    if (charSequence.charAt(index) != text.charAt(index)) {
                                        differs = 1;
                                        break;
                                    }
                                }
                            } else {
                                differs = 1;
                            }
                        }
                    }
                    if (differs == 0) {
                        return;
                    }
                }
            }
            // Reached only when the content differs or one side is null and the other is non-empty
            // text.
            view.setText(charSequence);
        }
    }

    // The change listener and the before/on/after listeners are all notified.
    public static void bindTextWatcher(final TextView textView, final OnBeforeTextChangedListener onBeforeTextChangedListener, final OnTextChangedListener onTextChangedListener, final OnAfterTextChangedListener onAfterTextChangedListener, InverseBindingListener changeListener) {
        TextWatcher textWatcher;
        Object tag;
        // A new watcher is built on each call, and the tag swap below replaces the previous one.
        final InverseBindingListener attrChangedListener = changeListener;
        // With every listener null, the old watcher is only removed and nothing is installed.
        if (onBeforeTextChangedListener != null || onTextChangedListener != null || onAfterTextChangedListener != null || changeListener != null) {
            // Each TextWatcher callback forwards to its optional listener, so callers can bind
            // only the phases they need.
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    OnBeforeTextChangedListener beforeListener = onBeforeTextChangedListener;
                    if (beforeListener != null) {
                        beforeListener.beforeTextChanged(charSequence, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    OnTextChangedListener textListener = onTextChangedListener;
                    if (textListener != null) {
                        textListener.onTextChanged(charSequence, start, before, count);
                    }
                    // The inverse binding listener fires from onTextChanged, after the optional
                    // text listener, so two-way binding reads the text on each change.
                    if (attrChangedListener != null) {
                        attrChangedListener.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    OnAfterTextChangedListener afterListener = onAfterTextChangedListener;
                    if (afterListener != null) {
                        afterListener.afterTextChanged(editable);
                    }
                }
            };
        } else {
            textWatcher = null;
        }
        int tagId = R.id.textWatcher;
        int tagKey = ViewTags.tagKey;
        // The old watcher is read before the tag is overwritten, and the new watcher, or null, is
        // stored first.
        tag = textView.getTag(tagId);
        textView.setTag(tagId, textWatcher);
        TextWatcher previousWatcher = (TextWatcher) tag;
        // Removing the previous watcher keeps repeated binds from stacking watchers that would
        // each fire on every edit.
        if (previousWatcher != null)
            textView.removeTextChangedListener(previousWatcher);
        if (textWatcher != null)
            textView.addTextChangedListener(textWatcher);
    }

    /**
     * These interfaces mirror the three TextWatcher callbacks with the same parameters.
     */
    public interface OnTextChangedListener {
         void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    public interface OnBeforeTextChangedListener {
         void beforeTextChanged(CharSequence charSequence, int start, int count, int after);
    }

    public interface OnAfterTextChangedListener {
         void afterTextChanged(Editable editable);
    }
}
