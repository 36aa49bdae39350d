/*
 * Abstract binding for the translation overlay that keeps final references to its group and two
 * images. It passes the binding component, root and observable-slot count to ViewDataBinding.
 */
package literature.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class TranslationBinding extends ViewDataBinding {
    public final Group translationGroup;
    public final ImageView translationImage;
    public final ImageView translationBgImage;

    public TranslationBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout containerLayout, Group translationGroup,
                                 ImageView translationImage, ImageView translationBgImage) {
        // The container argument fills the parameter order that TranslationBindingImpl uses.
        super(bindingComponent, root, localFieldCount);

        this.translationGroup = translationGroup;
        this.translationImage = translationImage;this.translationBgImage = translationBgImage;
    }
}
