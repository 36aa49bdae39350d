/*
 * Starts an instruction search when Enter is pressed in the search box. The trimmed input becomes
 * the activity's search keyword. If it is non-empty, a task is posted on the view after 100 ms and
 * the key event is consumed.
 */
package app.drug.callbacks;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugInstructionActivity;
import app.drug.binding.DrugInstructionBinding;
import app.listener3.BitmapPostTask;

public final class InstructionSearchKeyListener implements View.OnKeyListener {
    public final DrugInstructionActivity activity;
    public final DrugInstructionBinding binding;

    public InstructionSearchKeyListener(DrugInstructionActivity drugInstructionActivity, DrugInstructionBinding binding) {
        this.activity = drugInstructionActivity;
        this.binding = binding;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DrugInstructionActivity activity = this.activity;
        DrugInstructionBinding binding = this.binding;
        int i2 = DrugInstructionActivity.DEFAULT_STATE2;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Key code 66 is KEYCODE_ENTER; returning false leaves every other key to default
        // handling.
        if (i != 66) {
            return false;
        }
        int i3 = 0;
        // Only ACTION_DOWN (0) counts, so the matching key-up does not start a second search.
        int i4 = ((keyEvent == null || keyEvent.getAction() != 0) ? 0 : 1);
        if (i4 == 0) {
            return false;
        }
        // The keyword is overwritten before the emptiness check, so a blank entry clears it even
        // though no search runs.
        activity.searchKeyword = StringsKt.trim((CharSequence) binding.searchInput.getText().toString()).toString();
        if (activity.searchKeyword.length() > 0) {
            i3 = 1;
        }
        if (i3 == 0) {
            return false;
        }
        view.postDelayed(new BitmapPostTask(activity, 6), 100L);
        return true;
    }
}
