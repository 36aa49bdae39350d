/*
 * Value data: compile-time initializer and flags for lateinit, const and var.
 */
package descriptors;

public interface PropertyLikeDescriptor extends MineFragmentBinding {
    constants.ConstantValue<?> getCompileTimeInitializer();

    boolean isLateInit();

    boolean isConst();

    boolean isVar();
}
