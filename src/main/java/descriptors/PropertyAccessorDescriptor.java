/*
 * InteractionSearchBinding subtype with no members of its own.
 */
package descriptors;

public interface PropertyAccessorDescriptor extends InteractionSearchBinding {

}
