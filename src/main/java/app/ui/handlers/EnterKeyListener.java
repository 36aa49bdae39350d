/*
 * Starts a search when Enter is pressed in a text field. Mode 0 serves EvidenceDetailActivity: it
 * takes the text from its binding's etLookup and posts the follow-up with a 100 ms delay. Any
 * other mode trims an EditText's text and calls doSearch on a BaseSearchVMActivity. target and
 * owner are cast according to the mode, so their types must match the mode given.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.drug.binding.EvidenceDetailBinding;
import app.listener3.DispatchRunnable;
import app.util3.ResourceUtils;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity;
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity;

import kotlin.text.StringsKt;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;
    public final Object owner;

    public EnterKeyListener(Object argument, Object argument2, int ordinal) {
        this.mode = ordinal;
        this.target = argument;
        this.owner = argument2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        switch (this.mode) {
            default: {
                // Acting only on ACTION_DOWN runs the search once per press, not again on the
                // key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String word = StringsKt.trim(((EditText) this.target).getText().toString()).toString();
                    if (word.length() == 0) {
                        // Warns the user about an empty search term.
                        ResourceUtils.showToast("\u641c\u7d22\u8bcd\u4e3a\u7a7a");
                    }
                    ((BaseSearchVMActivity) this.owner).doSearch(word, 0);
                    break;
                }
                // Returning false lets other keys, and the key-up, reach the field's normal
                // handling.
                handled = false;
                break;
            }
            case 0: {
                EvidenceDetailActivity evidenceDetailActivity = (EvidenceDetailActivity)this.target;
                EvidenceDetailBinding evidenceDetailBinding = (EvidenceDetailBinding)this.owner;
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // searchText is updated even when the text is empty, but only non-empty text
                    // schedules the work.
                    evidenceDetailActivity.searchText = StringsKt.trim(evidenceDetailBinding.etLookup.getText().toString()).toString();
                    if (evidenceDetailActivity.searchText.length() > 0) {
                        // The break leaves handled true, so the key is consumed.
                        view.postDelayed(new DispatchRunnable(evidenceDetailActivity, 4), 100L);
                        break;
                    }
                }
                handled = false;
            }
        }
        return handled;
    }
}
