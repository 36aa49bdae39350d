/*
 * Static helpers on one stateless class that also serves as a pass-through Glide
 * ResourceTranscoder. The type resolvers read a type from a Kotlin metadata protobuf message: the
 * inline type first, else the stored id looked up in a TypeTable. toCanonicalHost sends any input
 * containing a colon through parseIpv6Address. Any other input goes through IDN conversion and a
 * character check. logError and logInfo build their tag with logTag. parseIpv6Address hands the
 * checked exception of InetAddress.getByAddress to rethrow. The other helpers cover strings,
 * hashing, Koin lookup, coroutine errors and Toolbar views, and each stands alone.
 */
package app.util;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import okio.Buffer;

import collections.CollectionFlags;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import app.exception.AppException;

import kotlin.ExceptionsKt;


import kotlin.jvm.functions.Function1;

import okhttp3.internal.Util;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

import org.koin.ext.KClassExtKt;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.load.engine.Resource;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

import app.state.SessionState;

import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;

public class CommonUtils implements ResourceTranscoder {

  /**
   * Shared object for passing where a ResourceTranscoder is needed; the class has no fields to
   * configure.
   */
  public static final CommonUtils instance = new CommonUtils();

  /**
   * Receiver type: inline if present, else the id resolved through typeTable, else null. Unlike
   * the return-type resolvers it never throws when both are absent, so callers must handle null;
   * hasFunctionReceiver is true in exactly the cases where this does not fall through to null.
   */
  public static final ProtoBuf.Type getReceiverType(
      ProtoBuf.Function $this$receiverType, TypeTable typeTable) {
    Intrinsics.checkNotNullParameter(typeTable, "typeTable");
    return $this$receiverType.hasReceiverType()
        ? $this$receiverType.getReceiverType()
        : ($this$receiverType.hasReceiverTypeId() ? typeTable.get($this$receiverType.getReceiverTypeId()) : null);
  }

  public static final ProtoBuf.Type getFunctionReturnType(
      ProtoBuf.Function $this$returnType, TypeTable typeTable) {
    Intrinsics.checkNotNullParameter(typeTable, "typeTable");
    // Prefers the inline type. Otherwise the id is resolved through typeTable when it is set (bit
    // 16 of the message's bitField). With neither, it throws.
    if ($this$returnType.hasReturnType()) {
      ProtoBuf.Type returnType = $this$returnType.getReturnType();
      Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
      return returnType;
    } else if ($this$returnType.hasReturnTypeId()) {
      return typeTable.get($this$returnType.getReturnTypeId());
    } else {
      throw (new IllegalStateException("No returnType in ProtoBuf.Function".toString()));
    }
  }

  /**
   * Same resolution as getFunctionReturnType, for a property: inline type, then the id looked up
   * in typeTable, else IllegalStateException.
   */
  public static final ProtoBuf.Type getPropertyReturnType(
      ProtoBuf.Property $this$returnType, TypeTable typeTable) {
    Intrinsics.checkNotNullParameter(typeTable, "typeTable");
    if ($this$returnType.hasReturnType()) {
      ProtoBuf.Type returnType = $this$returnType.getReturnType();
      Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
      return returnType;
    } else if ($this$returnType.hasReturnTypeId()) {
      return typeTable.get($this$returnType.getReturnTypeId());
    } else {
      throw (new IllegalStateException("No returnType in ProtoBuf.Property".toString()));
    }
  }

  /**
   * Returns the canonical form of {@code host}: a normalized IP address literal or a lowercase
   * ASCII host name, or null if it is not valid.
   */
  public static final String toCanonicalHost(String $this$toCanonicalHost) {
    // Any colon marks an IPv6 literal. For the bracketed URL form such as "[::1]", only the
    // characters between the brackets are parsed.
    if (StringsKt.contains($this$toCanonicalHost, ":", false)) {
      InetAddress inetAddress =
          (StringsKt.startsWith($this$toCanonicalHost, "[", false)
                  && StringsKt.endsWith($this$toCanonicalHost, "]", false))
              ? parseIpv6Address($this$toCanonicalHost, 1, $this$toCanonicalHost.length() - 1)
              : parseIpv6Address($this$toCanonicalHost, 0, $this$toCanonicalHost.length());
      if (inetAddress == null) {
        return null;
      } else {
        byte[] address = inetAddress.getAddress();
        // parseIpv6Address always builds 16 bytes, but getByAddress returns an Inet4Address for an
        // IPv4-mapped address such as ::ffff:1.2.3.4. That case reaches the 4-byte branch and
        // prints as dotted IPv4.
        if (address.length == 16) {
          int longestRunOffset = -1;
          int longestRunLength = 0;

          // Find the longest run of zero groups; it is written as "::".
          int currentRunOffset;
          // Steps one 16-bit group (two bytes) at a time. The inner loop moves currentRunOffset
          // past consecutive zero groups, and the outer loop resumes two bytes after the run's
          // end, skipping the nonzero group that stopped it.
          for (int i = 0; i < address.length; i = currentRunOffset + 2) {
            for (currentRunOffset = i;
                currentRunOffset < 16
                    && address[currentRunOffset] == 0
                    && address[currentRunOffset + 1] == 0;
                currentRunOffset += 2) {
              ;
            }

            int currentRunLength = currentRunOffset - i;
            // A run needs at least two groups (4 bytes), and the strict comparison keeps the first
            // of equal runs. For example, 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
              longestRunOffset = i;
              longestRunLength = currentRunLength;
            }
          }

          Buffer buffer = new Buffer();

          for (int i = 0; i < address.length; ) {
            // At the run, one colon (58) is written and the next group's leading colon completes
            // "::". A run ending at byte 16 has no next group, so a second colon is added. This
            // gives "::1" for a run at offset 0 and "1::" for a run at the end.
            if (i == longestRunOffset) {
              buffer.writeByte(58);
              i += longestRunLength;
              if (i == 16) {
                buffer.writeByte(58);
              }
            } else {
              if (i > 0) {
                buffer.writeByte(58);
              }

              int group = address[i] & 255;
              byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
              // Each group is joined big-endian from its two bytes and written as hex without
              // leading zeros; for example, bytes 0x0d, 0xb8 give "db8".
              buffer.writeHexadecimalUnsignedLong(address[i + 1] & 255 | group << 8);
              i += 2;
            }
          }

          return buffer.readUtf8();
        } else if (address.length == 4) {
          return inetAddress.getHostAddress();
        } else {
          // InetAddress addresses are 4 or 16 bytes long, so this branch is not reached.
          throw new AssertionError("Invalid IPv6 address: '" + $this$toCanonicalHost + "'");
        }
      }
    } else {
      try {
        // IDN.toASCII turns Unicode labels into ASCII-compatible labels. Lowercasing with
        // Locale.US keeps the result independent of the device locale.
        String canonicalHost =
            IDN.toASCII($this$toCanonicalHost).toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(canonicalHost, "(this as java.lang.String).toLowerCase(locale)");
        if (canonicalHost.length() == 0) {
          return null;
        } else {
          int l = canonicalHost.length();
          int i = 0;

          while (true) {
            if (i < l) {
              char c = canonicalHost.charAt(i);
              // Accepts only printable ASCII (32 to 126) and rejects space, '#', '%', '/', ':',
              // '?', '@', '[', '\' and ']'. The first rejected character makes the whole host
              // invalid.
              if (Intrinsics.compare(c, 31) > 0
                  && Intrinsics.compare(c, 127) < 0
                  && StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) == -1) {
                ++i;
                continue;
              }

              return null;
            }

            return canonicalHost;
          }
        }
      } catch (IllegalArgumentException e) {
        // IDN.toASCII throws IllegalArgumentException for input it cannot convert, and that input
        // is reported as an invalid host.
        return null;
      }
    }
  }

  public static String toStringOrEmpty(Object $this$toStringOrEmpty) {
    // A null object gives "" instead of the "null" that concatenation would produce; otherwise the
    // result is the object's toString.
    return $this$toStringOrEmpty != null ? ConcatUtil.concat("", $this$toStringOrEmpty) : "";
  }

  /**
   * Resolves a value parameter's type the same way: inline, else by id through typeTable, else
   * IllegalStateException.
   */
  public static final ProtoBuf.Type getValueParameterType(ProtoBuf.ValueParameter $this$type, TypeTable typeTable) {
    Intrinsics.checkNotNullParameter(typeTable, "typeTable");
    if ($this$type.hasType()) {
      ProtoBuf.Type type = $this$type.getType();
      Intrinsics.checkNotNullExpressionValue(type, "type");
      return type;
    } else if ($this$type.hasTypeId()) {
      return typeTable.get($this$type.getTypeId());
    } else {
      throw (new IllegalStateException("No type in ProtoBuf.ValueParameter".toString()));
    }
  }

  public static String logTag(String name){
    // logError and logInfo both use this fixed prefix, so all their lines share one tag prefix
    // followed by name.
    return ConcatUtil.concat("SecurityComp10200300: ",name);
  }

  public static final Application resolveApplication(Scope $this$resolveApplication) throws AppException {
    try {
      // Looks up the Application bound in the Koin scope with no qualifier and no parameters. Any
      // exception from the lookup becomes AppException.
      return (Application)$this$resolveApplication.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
    } catch (Exception e) {
      throw new AppException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
    }
  }
  /**
   * 记录标记错误信息。
   *
   * @param name         日志标签后缀
   * @param errorMessage 错误信息
   */
  public static void logError(String name,String errorMessage){
    Log.e(logTag(name),errorMessage);
  }

  /**
   * 记录通知信息。
   *
   * @param name        日志标签后缀
   * @param infoMessage 通知信息
   */
  public static void logInfo(String name,String infoMessage){
    Log.i(logTag(name),infoMessage);
  }

  /**
   * Only strings longer than 10 characters are masked, and shorter ones, including "", give "".
   * The result keeps characters 0-2, writes "****" for 3-6 and keeps 7-10, so text past index 10
   * is not kept. For example, "13800138000" gives "138****8000".
   */
  public static final String maskMiddleChars(String $this$maskMiddleChars) {
    String result = "";
    StringBuffer sb = new StringBuffer();
    if ($this$maskMiddleChars.length() > 10) {
      String frontThree = $this$maskMiddleChars.substring(0, 3);
      Intrinsics.checkNotNullExpressionValue(frontThree, "this as java.lang.String…ing(startIndex, endIndex)");
      StringBuffer withFront = sb.append(frontThree);
      String middleFour = $this$maskMiddleChars.substring(3, 7);
      Intrinsics.checkNotNullExpressionValue(middleFour, "this as java.lang.String…ing(startIndex, endIndex)");
      // The substring is replaced within itself, so this always yields "****" whatever the four
      // characters are.
      StringBuffer withMiddle = withFront.append(StringsKt.replace(middleFour, middleFour, "****", false));
      String backFour = $this$maskMiddleChars.substring(7, 11);
      Intrinsics.checkNotNullExpressionValue(backFour, "this as java.lang.String…ing(startIndex, endIndex)");
      result = withMiddle.append(backFour).toString();
      Intrinsics.checkNotNullExpressionValue(result, "{\n        val frontThree…      sb.toString()\n    }");
    }

    return result;
  }

  /**
   * Ensures the truth of an expression involving an argument passed to the calling method.
   *
   * @param b a boolean expression
   * @param errorMessage the exception message to use if the check fails
   * @throws IllegalArgumentException if {@code b} is false
   */
  public static void checkArgument(boolean b, String errorMessage) {
    if (!b) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * A Set comes back as is. For another Collection, a source with fewer than two elements returns
   * it unchanged. Otherwise it becomes a HashSet only when CollectionFlags.setConversionEnabled is
   * on, it is an ArrayList and it has more than two elements. A plain Iterable is copied into a
   * HashSet or a List, chosen by the same flag.
   */
  public static final Collection asCollection(Iterable $this$asCollection, Iterable source) {
      Collection result;

      if ($this$asCollection instanceof Set) {
         result = (Collection)$this$asCollection;
      }
      else if ($this$asCollection instanceof Collection) {
         // In this branch source must be a Collection, or the cast throws ClassCastException.
         if (((Collection)source).size() < 2) {
            result = (Collection)$this$asCollection;
         } else {
            Collection collection = (Collection)$this$asCollection;
            result = CollectionFlags.setConversionEnabled && collection.size() > 2 && collection instanceof ArrayList
                ? CollectionsKt.toHashSet($this$asCollection)
                : collection;
         }
      } else {
         result = CollectionFlags.setConversionEnabled
             ? CollectionsKt.toHashSet($this$asCollection)
             : CollectionsKt.toList($this$asCollection);
      }

      return result;
   }


  /**
   * Decodes the IPv6 address in characters {@code [from, to)}, which may end in a dotted IPv4
   * part. Returns null on error.
   */
  public static final InetAddress parseIpv6Address(String $this$parseIpv6Address, int from, int to) {
    // b is the next byte of address to fill. pieceIndex is the byte offset just after "::" and
    // stays -1 until one is seen. groupOffset is where the next hex group starts.
    byte[] address = new byte[16];
    int b = 0;
    int pieceIndex = -1;
    int groupOffset = -1;

    int i = from;
    while (i < to) {
        // All 16 bytes are filled while input remains, so there are too many groups.
        if (b == address.length) {
            return null;
        }
        int afterCompression = i + 2;
        if (afterCompression <= to && StringsKt.startsWith($this$parseIpv6Address, "::", i, false)) {
            // The "::" compression is allowed only once.
            if (pieceIndex != -1) {
                return null;
            }
            // "::" reserves one zero group (two bytes) before pieceIndex, so it always stands for
            // at least one group.
            b += 2;
            pieceIndex = b;
            if (afterCompression == to) {
                break;
            }
            groupOffset = afterCompression;
        } else {
            // After the first group each group must be preceded by ':'. A '.' there means the
            // group just read was really the first IPv4 octet.
            if (b != 0) {
                if (StringsKt.startsWith($this$parseIpv6Address, ":", i, false)) {
                    i++;
                } else if (StringsKt.startsWith($this$parseIpv6Address, ".", i, false)) {
                    // The last group read starts a dotted IPv4 part; it fills the last four bytes.
                    int ipv4Offset = b - 2;
                    int ipv4Index = ipv4Offset;
                    int pos = groupOffset;
                    boolean ipv4Valid = false;
                    ipv4:
                    while (true) {
                        if (pos >= to) {
                            // Valid only when all input is used and exactly four octets were
                            // stored.
                            ipv4Valid = ipv4Index == ipv4Offset + 4;
                            break;
                        }
                        // The IPv4 part may not run past the last byte.
                        if (ipv4Index == 16) {
                            break;
                        }
                        // Every octet after the first must follow a '.'.
                        if (ipv4Index != ipv4Offset) {
                            if ($this$parseIpv6Address.charAt(pos) != '.') {
                                break;
                            }
                            pos++;
                        }
                        int digitEnd = pos;
                        int octet = 0;
                        while (digitEnd < to) {
                            char c = $this$parseIpv6Address.charAt(digitEnd);
                            // Only '0' to '9' (48 to 57) extend the octet.
                            if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                                break;
                            }
                            // No leading zeros.
                            if (octet == 0 && pos != digitEnd) {
                                break ipv4;
                            }
                            octet = octet * 10 + c - 48;
                            // Octets are capped at 255, so "256" fails here.
                            if (octet > 255) {
                                break ipv4;
                            }
                            digitEnd++;
                        }
                        // An empty octet, as in "1..2", fails.
                        if (digitEnd - pos == 0) {
                            break;
                        }
                        address[ipv4Index] = (byte) octet;
                        ipv4Index++;
                        pos = digitEnd;
                    }
                    if (!ipv4Valid) {
                        return null;
                    }
                    // b ends at ipv4Offset + 4, just past the four octets. The IPv4 part must end
                    // the input, so the loop stops.
                    b += 2;
                    break;
                } else {
                    return null;
                }
            }
            groupOffset = i;
        }

        // Read a group of up to four hex digits.
        i = groupOffset;
        int groupValue = 0;
        // Reads hex digits until a non-hex character. More than four digits, as in "12345", is
        // rejected below.
        for (; i < to; ++i) {
          int hexDigit = Util.parseHexDigit($this$parseIpv6Address.charAt(i));
          if (hexDigit == -1) {
            break;
          }

          groupValue = (groupValue << 4) + hexDigit;
        }

        int groupDigits = i - groupOffset;
        if (groupDigits == 0 || groupDigits > 4) {
          return null;
        }

        address[b] = (byte) (groupValue >>> 8 & 255);
        address[b + 1] = (byte) (groupValue & 255);
        b += 2;
      }

      // Move the groups after "::" to the end and fill the gap with zeros.
      if (b != 16) {
          // Fewer than 16 bytes without "::" is too short, as in "1:2:3".
          if (pieceIndex == -1) {
              return null;
          }

          // For "1::2": b = 6 and pieceIndex = 4. The two bytes at 4-5 move to 14-15 and bytes
          // 4-13 are zeroed, which gives 1:0:0:0:0:0:0:2.
          int movedLength = b - pieceIndex;
          System.arraycopy(address, pieceIndex, address, 16 - movedLength, movedLength);
          Arrays.fill(address, pieceIndex, 16 - b + pieceIndex, (byte) 0);
      }

      try {
        // With exactly 16 bytes getByAddress does not throw. rethrow lets this method leave
        // UnknownHostException undeclared.
        return InetAddress.getByAddress(address);
      } catch (UnknownHostException e) {
        throw rethrow(e);
      }
  }
  /**
   * Reads name from the query. When the query lacks it and there is a fragment, the fragment is
   * parsed as a URI under a dummy scheme. A fragment such as "/page?id=7" then yields "7" for
   * "id".
   */
  public static String getUrlParameter(String url, String name) {
      Uri uri = Uri.parse(url);
      String query = uri.getEncodedFragment();
      if (query == null || uri.getQueryParameter(name) != null) {
          query = uri.getQueryParameter(name);
          return query;
      } else {
          query = Uri.parse("a://" + query).getQueryParameter(name);
          return query;
      }
  }
  /**
   * Only direct children are searched, not nested views. The first TextView whose text equals text
   * by TextUtils.equals, which compares content, is returned.
   */
  public static TextView findTextViewByText(Toolbar toolbar, CharSequence text) {
    // 遍历 Toolbar 的所有子视图
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View childView = toolbar.getChildAt(i);
      // 只处理 TextView
        if (!(childView instanceof TextView)) {
            continue;
        }
      // 获取 TextView 内容并进行比较
      TextView textView = (TextView) childView;
      CharSequence textViewText = textView.getText();
      boolean textMatches = TextUtils.equals(textViewText, text);
      if (!textMatches) {
        continue;
      }
      // 返回 TextView
      return textView;
    }
    // 如果未找到，返回 null
    return null;
  }

  /**
   * When the context holds a CoroutineExceptionHandler, the exception goes there and nothing more
   * happens. If there is none, or the handler throws, handleUncaughtCoroutineException gets it. A
   * different exception from the handler is wrapped, with the original attached as suppressed, so
   * both reach the fallback.
   */
  public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
    try {
      CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
      if (handler != null) {
        handler.handleException(context, exception);
        return;
      }
    } catch (Throwable handlerException) {
      if (exception != handlerException) {
        RuntimeException e = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
        ExceptionsKt.addSuppressed(e, exception);
        exception = e;
      }
    }

    CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
  }



  public static final boolean hasFunctionReceiver(ProtoBuf.Function $this$hasReceiver) {
    Intrinsics.checkNotNullParameter($this$hasReceiver, "$this$hasReceiver");
    return $this$hasReceiver.hasReceiverType() || $this$hasReceiver.hasReceiverTypeId();
  }

  /**
   * True when the property's receiver type is present inline or as an id.
   */
  public static final boolean hasPropertyReceiver(ProtoBuf.Property $this$hasReceiver) {
    Intrinsics.checkNotNullParameter($this$hasReceiver, "$this$hasReceiver");
    return $this$hasReceiver.hasReceiverType() || $this$hasReceiver.hasReceiverTypeId();
  }

  @Override
  public Resource transcode(Resource response, Options chain) {
    // Returns the same resource and ignores options.
    return response;
  }

  public static final String ifNullOrEmpty(String $this$ifNullOrEmpty, String emptyStr) {
    Intrinsics.checkNotNullParameter(emptyStr, "emptyStr");
    // Blank strings take the fallback too: "  " gives emptyStr.
    return $this$ifNullOrEmpty != null && !StringsKt.isBlank($this$ifNullOrEmpty)
        ? $this$ifNullOrEmpty
        : emptyStr;
  }

  public static final String formatClassWithValue(KClass $this$formatClassWithValue, Qualifier qualifier) {
    Intrinsics.checkNotNullParameter($this$formatClassWithValue, "clazz");
    // Gives "full name::value" when the qualifier has a value, else just the full name. For
    // example, a class named "app.Foo" with value "main" gives "app.Foo::main".
    return (qualifier != null ? qualifier.getValue() : null) != null
        ? KClassExtKt.getFullName($this$formatClassWithValue) + "::" + qualifier.getValue()
        : KClassExtKt.getFullName($this$formatClassWithValue);
  }

  public static final boolean isValidEmail(String $this$isValidEmail) {
    String pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    Pattern p = Pattern.compile(pattern);
    Matcher m = p.matcher($this$isValidEmail);
    return m.matches();
  }

  public static final boolean isErrorType(KotlinType $this$isError) {
    Intrinsics.checkNotNullParameter($this$isError, "$this$isError");
    // After unwrapping, an error type counts, and so does a flexible type whose delegate is an
    // error type.
    UnwrappedType unwrapped = $this$isError.unwrap();
    return unwrapped instanceof ErrorType
        || unwrapped instanceof FlexibleType
            && ((FlexibleType) unwrapped).getDelegate() instanceof ErrorType;
  }

  public static final boolean isHttpUrl(String $this$isHttpUrl) {
    return StringsKt.startsWith($this$isHttpUrl, "http", false);
  }

  /** The text without its spaces, e.g. a phone number typed as "138 0013 8000". */
  public static String trimAndRemoveSpaces(String str) {
    return str.trim().replace(" ", "");
  }

  /** The value, or defaultValue when it is null. */
  public static String defaultIfNull(String value, String defaultValue) {
    return value != null ? value : defaultValue;
  }

  public static boolean isNullOrEmpty(String str) {
    // Unlike ifNullOrEmpty, a whitespace-only string counts as not empty here.
    return str == null || "".equals(str);
  }

  public static String joinStrings(String[] subStrings, String delimiter) {
    // A null array gives null.
    if (subStrings == null) {
        return null;
    }
    int length = subStrings.length;
    // delimiter must not be null, since equals is called on it.
    int delimiterLength = !delimiter.equals("") ? delimiter.length() : 0;
    // Only a size hint: the first element's length (16 if it is null) plus the delimiter, times
    // the element count.
    int capacity = length == 0 ? 0 : ((subStrings[0] == null ? 16 : subStrings[0].length()) + delimiterLength) * length;
    StringBuilder sb = new StringBuilder(capacity);
    for (int i = 0; i < length; i++) {
        if (i > 0) {
            sb.append(delimiter);
        }
        // Null elements add nothing but keep their delimiters, so {"a", null, "b"} with "," gives
        // "a,,b".
        if (subStrings[i] != null) {
            sb.append(subStrings[i]);
        }
    }
    return sb.toString();
  }
  /* 对字符串进行MD5加密 */
  public static final String md5(String $this$md5) {
    // Hashes the UTF-8 bytes and returns 32 lowercase hex characters. A missing MD5 algorithm ends
    // the process.
    MessageDigest digest = null;
    try {
      digest = MessageDigest.getInstance("MD5");
      digest.reset();
      Charset charset = Charset.forName("UTF-8");
      Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
      byte[] bytes = $this$md5.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      digest.update(bytes);
    } catch (NoSuchAlgorithmException e) {
      System.exit(-1);
      // System.exit does not return. The throw tells Java that digest is assigned past this block.
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    byte[] byteArray = digest.digest();
    StringBuffer md5StrBuff = new StringBuffer();

    for (byte byteChar : byteArray) {
        // Bytes below 16 give one hex digit and get a leading '0' (0x0a gives "0a"), so each byte
        // takes exactly two characters.
        if (Integer.toHexString(0xFF & byteChar).length() == 1) {
            md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteChar));
        } else {
            md5StrBuff.append(Integer.toHexString(0xFF & byteChar));
        }
    }
    String md5Str = md5StrBuff.toString();
    Intrinsics.checkNotNullExpressionValue(md5Str, "md5StrBuff.toString()");
    return md5Str;
  }

  public static SessionState buildOptions(
      boolean useDatabase,
      boolean registerComponent,
      Function1 ableObserve,
      int defaultsMask) {
    // The mask bit with value 1 forces useDatabase to false and the bit with value 2 forces
    // registerComponent to false, whatever was passed. Mask 3 builds SessionState(false, false).
    if ((defaultsMask & 1) != 0) {
      useDatabase = false;
    }

    if ((defaultsMask & 2) != 0) {
      registerComponent = false;
    }

    SessionState options = new SessionState(useDatabase, registerComponent);
    // ableObserve must not be null. It gets the new object before it is returned and can change
    // it.
    ableObserve.invoke(options);
    return options;
  }

    public static final ProtoBuf.Type getEffectiveType(ProtoBuf.Type $this$effectiveType, TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        // The outer type: inline, or by id (bit 512 of the message's bitField). With neither an
        // inline type nor an id, it returns null.
        return $this$effectiveType.hasOuterType() ? $this$effectiveType.getOuterType() : ($this$effectiveType.hasOuterTypeId() ? typeTable.get($this$effectiveType.getOuterTypeId()) : null);
    }
    
    /**
     * Clamps by checking min first; for example, coerceIn(300, 0, 255) gives 255 and coerceIn(-5,
     * 0, 255) gives 0.
     */
    public static int coerceIn(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so thrown leaves unchanged. This never returns, and
    // the RuntimeException return type lets callers write "throw rethrow(e)".
    throw (T) thrown;
  }
}
