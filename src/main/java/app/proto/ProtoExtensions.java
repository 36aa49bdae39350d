/*
 * Declares typed extension descriptors that attach extra fields to the metadata messages, so code
 * holding one of these messages can read or write an extension through the matching static field.
 * Most are repeated Message2 lists at number 150. FunctionMessage carries four extensions, at 150
 * to 153, and IntegerMessage carries one int32 at 151. The class holds no state beyond these
 * constants.
 */
package app.proto;

import protobuf.FieldType;
import protobuf.GeneratedExtensions;

import java.util.List;

import metadata.ClassMessage;
import metadata.FileMessage;
import metadata.FunctionMessage;
import metadata.InterfaceMessage;
import metadata.IntegerMessage;
import metadata.Message2;
import metadata.ParameterMessage;
import metadata.PropertyMessage;
import metadata.RootMessage;
import metadata.TypeMessage;

// Protobuf extensions registered on the metadata messages
public final class ProtoExtensions {
    /**
     * A singular int32 extension at number 151, declared with default 0. Its message instance is
     * null because the value is a scalar, not a message.
     */
    public static final GeneratedExtensions.GeneratedExtension<IntegerMessage, Integer> intExtension = GeneratedExtensions.newSingularGeneratedExtension(IntegerMessage.DEFAULT_INSTANCE, 0, null, null, 151, FieldType.INT32, Integer.class);
    /**
     * A repeated Message2 list at number 150 on RootMessage. The same number recurs on other
     * containing messages below, which protobuf allows because an extension number is scoped to
     * the message it extends.
     */
    public static final GeneratedExtensions.GeneratedExtension<RootMessage, List<Message2>> rootMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(RootMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<ClassMessage, List<Message2>> classMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(ClassMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<InterfaceMessage, List<Message2>> interfaceMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(InterfaceMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    /**
     * FunctionMessage carries three repeated Message2 lists, at 150, 152 and 153, plus the
     * singular entry at 151. A new extension on this message needs a number that none of these
     * use.
     */
    public static final GeneratedExtensions.GeneratedExtension<FunctionMessage, List<Message2>> functionMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(FunctionMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<FunctionMessage, List<Message2>> functionSecondaryMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(FunctionMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 152, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<FunctionMessage, List<Message2>> functionTertiaryMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(FunctionMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 153, FieldType.MESSAGE, false, Message2.class);
    /**
     * A singular message extension at 151 whose default is the MessageOptionsEntry default
     * instance. A read on a FunctionMessage without the field therefore gives that empty entry
     * rather than null.
     */
    public static final GeneratedExtensions.GeneratedExtension<FunctionMessage, Message2.MessageOptions.MessageOptionsEntry> messageExtension = GeneratedExtensions.newSingularGeneratedExtension(FunctionMessage.DEFAULT_INSTANCE, Message2.MessageOptions.MessageOptionsEntry.DEFAULT_INSTANCE, Message2.MessageOptions.MessageOptionsEntry.DEFAULT_INSTANCE, null, 151, FieldType.MESSAGE, Message2.MessageOptions.MessageOptionsEntry.class);
    public static final GeneratedExtensions.GeneratedExtension<FileMessage, List<Message2>> fileMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(FileMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<TypeMessage, List<Message2>> typeMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(TypeMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<ParameterMessage, List<Message2>> parameterMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(ParameterMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
    public static final GeneratedExtensions.GeneratedExtension<PropertyMessage, List<Message2>> propertyMessageListExtension = GeneratedExtensions.newRepeatedGeneratedExtension(PropertyMessage.DEFAULT_INSTANCE, Message2.DEFAULT_INSTANCE, null, 150, FieldType.MESSAGE, false, Message2.class);
}
