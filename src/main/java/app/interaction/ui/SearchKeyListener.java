/*
 * Handles Enter on the drug interaction search screen. It reads two trimmed drug-element fields
 * and routes either to an interaction detail page for a pair or to a composition detail page for
 * one element, passing the parameters serialized to JSON. Empty input shows a toast instead. Both
 * routes carry the view source from the activity's InteractionSearchParam, and pass the hot word
 * only when the first field equals it. Every Enter press-down ends by calling
 * updateSuggestions(null) and consuming the event.
 */
package app.interaction.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.interaction.params.CompositionDetailListParams;
import cn.org.dalrifen.module_drug.interaction.params.InteractionDetailParams;
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity;

import app.drug.binding.SearchAssociateBinding;
import app.util2.JsonUtils;
import app.util2.ToolLog;
import app.util3.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.router.RouteNavigator;

public final class SearchKeyListener implements View.OnKeyListener {
    public final InteractionSearchActivity activity;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        InteractionSearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean result = false;
        // Only the key-down of Enter is handled, so its key-up and all other keys return false and
        // keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewDataBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            String elementA = StringsKt.trim(String.valueOf(((SearchAssociateBinding) binding).ret1.getText())).toString();
            ViewDataBinding binding2 = activity.binding;
            Intrinsics.checkNotNull(binding2);
            String elementB = StringsKt.trim(String.valueOf(((SearchAssociateBinding) binding2).ret2.getText())).toString();
            if (elementA.length() == 0 && elementB.length() == 0) {
                ResourceUtils.showToastRes(R.string.drug_please_input_drug_element);
            } else {
                // result serves here as a flag for an empty second field and is set to true again
                // after the branches regardless.
                if (elementB.length() == 0) {
                    result = true;
                }
                // Traced cases: A=x, B=y goes to the pair page; A=x with B empty, or with B=x,
                // goes to the composition page with A only; A empty with B=y also reaches the pair
                // page, with an empty first element.
                if (!result && !Intrinsics.areEqual(elementA, elementB)) {
                    ToolLog.logInfo("跳转相互作用详情：" + elementA + "，" + elementB);
                    InteractionSearchParam params = (InteractionSearchParam) activity.params;
                    String source = params != null ? params.getBpViewSource() : null;
                    InteractionSearchParam params2 = (InteractionSearchParam) activity.params;
                    InteractionSearchParam hotParams;
                    String hotWord;
                    // With null params, areEqual compares the non-null elementA with null and
                    // yields false, so hotWord stays null.
                    if (Intrinsics.areEqual(elementA, params2 != null ? params2.getHotWord() : null) && (hotParams = (InteractionSearchParam) activity.params) != null) {
                        hotWord = hotParams.getHotWord();
                    } else {
                        hotWord = null;
                    }
                    RouteNavigator.navigate("/drug/drug_interact_each_other_detail", JsonUtils.toJson(new InteractionDetailParams(elementA, elementB, true, "相互作用搜索主页", source,
                            hotWord)));
                } else {
                    InteractionSearchParam params3 = (InteractionSearchParam) activity.params;
                    String source2 = params3 != null ? params3.getBpViewSource() : null;
                    InteractionSearchParam params4 = (InteractionSearchParam) activity.params;
                    InteractionSearchParam hotParams2;
                    String hotWord2;
                    if (Intrinsics.areEqual(elementA, params4 != null ? params4.getHotWord() : null) && (hotParams2 = (InteractionSearchParam) activity.params) != null) {
                        hotWord2 = hotParams2.getHotWord();
                    } else {
                        hotWord2 = null;
                    }
                    RouteNavigator.navigate("/drug/drug_interact_compostition_detail", JsonUtils.toJson(new CompositionDetailListParams(elementA, null, "相互作用搜索主页", true, source2,
                            hotWord2)));
                }
            }
            // This is reached in the toast case too, so suggestions are refreshed and the event is
            // consumed even when no page is opened.
            activity.updateSuggestions(null);
            result = true;
        }
        return result;
    }

    public SearchKeyListener(InteractionSearchActivity interactionSearchActivity) {
        this.activity = interactionSearchActivity;
    }
}
