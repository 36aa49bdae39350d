/*
 * Gathers stateless static helpers for Android views, permissions, files and Kotlin reflection
 * descriptors, with no shared fields. The text setters pass their text to setTextWithColorTags,
 * which strips <YSZ> tag pairs and colours the enclosed text; setTextOrEmptyState does so only
 * when the text is not blank. Their int masks decide whether the given colour is replaced by the
 * default one. unzipAndListEntries writes an entry beside the archive only after isInsideDirectory
 * confirms that its canonical path stays under that directory. The descriptor predicates chain:
 * isExtensionProperty goes through isCompanionObjectProperty, which relies on isValueClass and
 * getFirstConstructorParameter.
 */
package app.ui.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;

import kotlin.text.StringsKt;

import app.util.views.ViewUtils;

import cn.org.dalrifen.lib_base.R;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util2.ToolLog;

import kotlin.reflect.jvm.internal.impl.types.DynamicType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KCallable;

import okio.SegmentedByteString;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.ExceptionsKt;
import kotlin.NoWhenBranchMatchedException;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import app.util3.ResourceUtils;

public class CommonUtils {
    /**
     * Two bundles match when their page and page-size extras agree, with each missing key read as
     * -1. A null bundle counts as one with neither extra, so null against a bundle holding PAGE 0
     * gives false. Two nulls match through the identity check.
     */
    public static boolean isSameBrowsePage(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == bundle2) {
            return true;
        }
        if (bundle1 == null) {
            return bundle2.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else if (bundle2 == null) {
            return bundle1.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        } else {
            return bundle1.getInt("android.media.browse.extra.PAGE", -1) == bundle2.getInt("android.media.browse.extra.PAGE", -1) && bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        }
    }

    public static int dpToPx(Context context, double dp) {
        // Scales by display density and adds 0.5 before the int cast, so positive values round to
        // nearest: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28. For negative input the
        // cast truncates toward zero, so -1 dp at density 1 gives 0.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5d);
    }

    /**
     * Returns -1 when the permission check fails or no package is found for the uid. Returns -2
     * when the permission passes but its app op is noted in a mode other than 0 (MODE_ALLOWED),
     * and 0 otherwise. A permission with no app op, like any check below API 23, ends with 0 right
     * after the permission check.
     */
    public static int checkAppOpPermission(Context context, String ops) {
        String permissionToOp;
        String packageNameString;
        int mode;
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED; the check uses this process's own pid and uid.
        if (context.checkPermission(ops, pid, uid) == -1) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            permissionToOp = AppOpsManager.permissionToOp(ops);
        } else {
            permissionToOp = null;
        }
        if (permissionToOp == null) {
            return 0;
        }
        // Without a package name from the context, the first package registered for the uid is
        // used instead; a null or empty list yields -1.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageNameString = packagesForUid[0];
        } else {
            packageNameString = packageName;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // noteProxyOpNoThrow notes the op for the package and returns its mode instead of
            // throwing.
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageNameString);
        } else {
            mode = 1;
        }
        if (mode != 0) {
            return -2;
        }
        return 0;
    }

    /** The text with its tags in the default highlight colour, or str2 when it is blank. */
    public static void setTextOrEmptyState(TextView textView, String str, String str2) {
        // The colour 0 passed here is ignored, because mask bit 4 makes the full overload replace
        // it with the default.
        setTextOrEmptyState(textView, str, str2, 0, 4);
    }

    /** The text with its tags in the colour i2, or str2 when it is blank. */
    public static void setTextOrEmptyState(TextView textView, String str, String str2, int i2) {
        // Mask 0 leaves i2 in place, so the caller's colour resource is used as given.
        setTextOrEmptyState(textView, str, str2, i2, 0);
    }

    public static void setTextOrEmptyState(TextView textView, String str, String str2, int i2, int i3) {
        boolean z;
        // Bit 4 of the mask selects the default highlight color
        if ((i3 & 4) != 0) {
            i2 = R.color.color_FF7937;
        }
        // Null or blank text, such as "  ", shows str2 through ViewUtils.setTextOrGone. Any other
        // text first makes the view visible.
        if (str != null && !StringsKt.isBlank(str)) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            ViewUtils.setVisible(textView);
            setTextWithColorTags(textView, str, i2);
            return;
        }
        ViewUtils.setTextOrGone(textView, str2, null);
    }

    /** The text with its tags in the default highlight colour. */
    public static void setColoredText(TextView textView, String str) {
        // Mask 2 makes the four-argument overload swap the 0 for the default colour.
        setColoredText(textView, str, 0, 2);
    }

    public static void setColoredText(TextView textView, String str, int i2, int i3) {
        // Bit 2 of the mask selects the default highlight color
        if ((i3 & 2) != 0) {
            i2 = R.color.color_FF7937;
        }
        setTextWithColorTags(textView, str, i2);
    }

    // Colors the text between <YSZ> and </YSZ> tags and removes the tags
    public static final void setTextWithColorTags(TextView textView, String str, int i2) {
        boolean z;
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (str != null && str.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        // Null or empty text clears the view, while whitespace-only text still goes through the
        // tag search.
        if (z) {
            textView.setText((CharSequence) null);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int i3 = 0;
        // Each pass deletes an opening tag, searches for the closing tag from where the opening
        // one began, deletes it, and spans the text in between, so the span indices refer to the
        // edited text. For example, "a<YSZ>bc</YSZ>d" becomes "abcd" with "bc" coloured over 1 to
        // 3.
        while (i3 < spannableStringBuilder.length()) {
            int startIndex = StringsKt.indexOf(spannableStringBuilder, "<YSZ>", i3, false);
            if (startIndex <= -1) {
                break;
            }
            spannableStringBuilder = spannableStringBuilder.delete(startIndex, 5 + startIndex);
            i3 = StringsKt.indexOf(spannableStringBuilder, "</YSZ>", startIndex, false);
            // An opening tag with no closing tag is still removed, its text stays uncoloured, and
            // the loop ends.
            if (i3 <= -1) {
                break;
            }
            spannableStringBuilder = spannableStringBuilder.delete(i3, i3 + 6);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does
            // not take the colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(i2)), startIndex, i3, 33);
        }
        textView.setText(spannableStringBuilder);
    }

    public static boolean setVisibleOrNothing(int width, int height) {
        // True only when both sizes are set (not Integer.MIN_VALUE) and fit within 512 by 384. So
        // 512x384 passes, 513x100 fails, and other negative values pass.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            return true;
        }
        return false;
    }

    /**
     * Returns the value unchanged for 0 and above; any negative value throws
     * IllegalArgumentException with no message.
     */
    public static int checkNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The message is turned into text by String.valueOf only on failure, so a null message gives
     * the text "null".
     */
    public static Object requireNonNull(Object value, Object message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    // Extracts the archive next to itself and returns the names of all entries read
    public static List<String> unzipAndListEntries(String s) {
        String parent = new File(s).getParent();
        ArrayList<String> list = new ArrayList<>();
        try (FileInputStream stream = new FileInputStream(s);
             ZipInputStream zipStream = new ZipInputStream(stream)) {
            ZipEntry nextEntry;
            while ((nextEntry = zipStream.getNextEntry()) != null) {
                // Names are recorded before the containment check, so the returned list also holds
                // entries that were skipped.
                list.add(nextEntry.getName());
                String path = parent + File.separator + nextEntry.getName();
                if (nextEntry.isDirectory()) {
                    File file = new File(path);
                    // An entry whose canonical path falls outside the parent directory, such as
                    // one using "../", is skipped rather than created.
                    if (!isInsideDirectory(parent, file)) {
                        continue;
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                }
                if (!isInsideDirectory(parent, new File(path))) {
                    continue;
                }
                // Copies the current entry in 512-byte reads. If the entry's parent directory does
                // not exist yet, opening the stream fails, the error is only printed, and the loop
                // moves on.
                try (FileOutputStream outputStream = new FileOutputStream(path)) {
                    byte[] buffer = new byte[512];
                    while (true) {
                        int read = zipStream.read(buffer, 0, 512);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    if (ToolLog.enabled) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // A failure to open or read the archive ends the extraction. Errors are printed only
            // when ToolLog.enabled is set, and the names gathered so far are still returned.
            if (ToolLog.enabled) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            if (ToolLog.enabled) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // Any other failure ends the extraction with the entries read so far
        }
        return list;
    }

    // Rejects entries whose names lead outside the target directory
    private static boolean isInsideDirectory(String parent, File file) {
        try {
            // The appended separator keeps a sibling such as /a/bc from matching base /a/b. An
            // entry naming the directory itself lacks the trailing separator and is rejected.
            String base = new File(String.valueOf(parent)).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * The executor as a dispatcher: an executor made from a dispatcher gives that dispatcher back,
     * any other is wrapped in a new one.
     */
    public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    public static final void closeWithSuppressed(Closeable closeable, Throwable t) {
        // With no pending throwable t, a close failure propagates. With one, the close failure is
        // added to t as suppressed and nothing is thrown. Anything that does escape leaves through
        // rethrow unwrapped, checked exceptions included.
        try {
            if (closeable == null) {
                return;
            }
            if (t == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th) {
                ExceptionsKt.addSuppressed(t, th);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final int varianceToCode(Variance convertVariance) {
        Intrinsics.checkNotNullParameter(convertVariance, "$this$convertVariance");
        // Maps by enum ordinal: 0 to 3, 1 to 1 and 2 to 2. Any other ordinal throws
        // NoWhenBranchMatchedException, so reordering Variance or adding to it changes the codes.
        int ordinal = convertVariance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return 2;
                }
                throw new NoWhenBranchMatchedException();
            }
            return 1;
        }
        return 3;
    }

    public static final int getArity(KCallable functionInfo) {
        Intrinsics.checkNotNullParameter(functionInfo, "$this$arity");
        // Counts every entry of getParameters(), which in Kotlin reflection includes an instance
        // or extension receiver.
        return functionInfo.getParameters().size();
    }

    public static final String trimmedText(TextView textView) {
        String obj = textView.getText().toString();
        int length = obj.length() - 1;
        int i2 = 0;
        boolean z = false;
        // The loop first moves i2 past characters at or below the space code. Once it finds a kept
        // character, z switches the loop to moving length back from the end until another kept
        // character stops it. Empty or all-blank text ends with an empty range.
        while (i2 <= length) {
            boolean z2 = Intrinsics.compare(obj.charAt(!z ? i2 : length), 32) <= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i2++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        // Every inner space is then removed but tabs are kept, so "  a b\t" gives "ab".
        return StringsKt.replace(obj.subSequence(i2, length + 1).toString(), " ", "", false);
    }

    public static final ViewModel getViewModel(Fragment $this$getViewModel, Qualifier qualifier, Function0 parameters, Function0 owner, KClass clazz, Function0 extrasProducer) {
        Intrinsics.checkNotNullParameter($this$getViewModel, "$this$getViewModel");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // qualifier, parameters and extrasProducer are passed on without a null check. The
        // argument order differs from this method's own, so keep the mapping by name when editing.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin($this$getViewModel), qualifier, extrasProducer, owner, clazz, parameters);
    }

    public static final boolean isDynamicType(KotlinType $this$isDynamic) {
        Intrinsics.checkNotNullParameter($this$isDynamic, "$this$isDynamic");
        // True when the unwrapped type is a DynamicType.
        return $this$isDynamic.unwrap() instanceof DynamicType;
    }

    public static final boolean isExtensionProperty(CallableDescriptor callableDescriptor) {
        // Only property accessors are tested, through their property. A property descriptor passed
        // directly gives false.
        if (callableDescriptor instanceof PropertyAccessorDescriptor) {
            PropertyAccessorDescriptor propertyAccessorDescriptor = (PropertyAccessorDescriptor) callableDescriptor;
            PropertyDescriptor correspondingProperty = propertyAccessorDescriptor.getCorrespondingProperty();
            Intrinsics.checkNotNullExpressionValue(correspondingProperty, "correspondingProperty");
            return isCompanionObjectProperty(correspondingProperty);
        }
        return false;
    }

    public static final boolean isValueClass(DeclarationDescriptor moduleAwareDescriptor) {
        // True only for class descriptors flagged as value classes; any other descriptor, null
        // included, gives false.
        return (moduleAwareDescriptor instanceof ClassDescriptor) && ((ClassDescriptor) moduleAwareDescriptor).isValue();
    }

    public static final boolean isValueClassType(KotlinType $this$isValueClassType) {
        ClassifierDescriptor classifier = $this$isValueClassType.getConstructor().getDeclarationDescriptor();
        // A type whose constructor has no declaration descriptor gives false.
        if (classifier != null) {
            return isValueClass(classifier);
        }
        return false;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Matches by scheme "content" and authority "media" only; null gives false.
        if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
            return true;
        }
        return false;
    }

    public static final boolean isCompanionObjectProperty(VariableDescriptor propertyLikeDescriptor) {
        DeclarationDescriptor containingDeclaration = propertyLikeDescriptor.getContainingDeclaration();
        Intrinsics.checkNotNullExpressionValue(containingDeclaration, "this.containingDeclaration");
        // True only when the property belongs to a value class and shares its name with that
        // class's first primary-constructor parameter. With no such parameter, null is compared to
        // the name and gives false.
        if (!isValueClass(containingDeclaration)) {
            return false;
        }
        // The cast holds because isValueClass accepts only a ClassDescriptor.
        ValueParameterDescriptor firstConstructorParameter = getFirstConstructorParameter((ClassDescriptor) containingDeclaration);
        return Intrinsics.areEqual(firstConstructorParameter != null ? firstConstructorParameter.getName() : null, propertyLikeDescriptor.getName());
    }

    // Index of the entry that holds the given position, found by binary search over the offsets
    public static final int indexOfSortedKey(SegmentedByteString sortedArrayMap, int i2) {
        int[] offsets = sortedArrayMap.getDirectory$okio();
        // Searches for i2 + 1 over only the first segments.length directory values. If these are
        // 3, 7 and 10, positions 3 through 6 map to index 1, and position 2 maps to index 0.
        int i3 = i2 + 1;
        int length = sortedArrayMap.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(offsets, "$this$binarySearch");
        int high = length - 1;
        int low = 0;
        int index;
        while (true) {
            if (low <= high) {
                // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
                int mid = (low + high) >>> 1;
                int value = offsets[mid];
                if (value < i3) {
                    low = mid + 1;
                    continue;
                }
                if (value > i3) {
                    high = mid - 1;
                    continue;
                }
                index = mid;
            } else {
                // A miss encodes the insertion point as -low - 1, and ~index turns it back into
                // low, the first slot whose value exceeds the target.
                index = -low - 1;
            }
            break;
        }
        if (index < 0) {
            return ~index;
        }
        return index;
    }

    public static final ValueParameterDescriptor getFirstConstructorParameter(ClassDescriptor classLikeDescriptor) {
        List<ValueParameterDescriptor> parameters;
        // Returns null for a non-value class, for a missing primary constructor, and for a
        // constructor with no value parameters; otherwise it returns the first parameter.
        boolean isValue = classLikeDescriptor.isValue();
        ValueParameterDescriptor typeParameterDescriptor2 = null;
        if (!isValue) {
            return null;
        }
        CallableDescriptor constructor = classLikeDescriptor.getUnsubstitutedPrimaryConstructor();
        if (constructor != null && (parameters = constructor.getValueParameters()) != null) {
            typeParameterDescriptor2 = CollectionsKt.firstOrNull(parameters);
        }
        return typeParameterDescriptor2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable itself propagates. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
