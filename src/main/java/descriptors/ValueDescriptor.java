/*
 * MineFragmentBinding subtype with no members of its own.
 */
package descriptors;

public interface ValueDescriptor extends MineFragmentBinding {
}
