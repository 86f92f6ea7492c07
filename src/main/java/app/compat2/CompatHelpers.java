package app.compat2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.documentfile.provider.DocumentFile;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CompatHelpers {

    public CompatHelpers() {
        new ConcurrentHashMap<>();
    }

    public CompatHelpers(int i) {}

    public abstract void setMarginStart(ViewGroup.MarginLayoutParams params, int marginStart);

    public abstract boolean isViewInRange(View view, float alpha);

    public abstract float scaleDimension(int dp);

    public abstract void setTextMaxLines(int targetWeight);

    public abstract InputFilter[] setInputFilters(InputFilter[] inputFilters);

    /**
     * Interleaves the characters from two strings starting with first.
     *
     * @param left The first string to interleave.
     * @param right The second to interleave.
     * @return A string consisting of interleaved characters from two input strings.
     * @throws IllegalArgumentException if:
     * {@code left.length() - right.length() < 0 || left.length() - right.length() > 1}.
     */
    public static String interleave(final String left, final String right) {
        // Left must be as long as right or exactly one char longer. For example, "ace" and "bd"
        // give "abcde".
        int delta = left.length() - right.length();
        if ((delta < 0) || (delta > 1)) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder out = new StringBuilder(left.length() + right.length());
        for (int i = 0; i < left.length(); ++i) {
            out.append(left.charAt(i));
            // When left is one longer, its last char has no partner and is appended alone.
            if (right.length() > i) {
                out.append(right.charAt(i));
            }
        }
        return out.toString();
    }

    public abstract int getMaxLength();

    public abstract int getTextSize();

    public abstract void setBold(boolean bold);

    public abstract void setItalic(boolean italic);

    public abstract void setMargins(ViewGroup.MarginLayoutParams layoutParams, int left, int right);

    public abstract String readStringField(int index, byte[] bytes, int offset) throws InvalidProtocolBufferException;

    public abstract int encodeStringField(
            String text, byte[] out, int offset, int length);

    /**
     * Decodes a two-byte UTF-8 sequence into one char.
     *
     * @throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
     */
    public static void decodeUtf8TwoByte(
            final byte byte1, final byte byte2, final char[] resultArr, final int resultPos) throws InvalidProtocolBufferException {
        // As a signed byte, -62 is 0xC2. Leads 0xC0 and 0xC1 could only give overlong forms of
        // ASCII, so they are rejected. For example, C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
        if (byte1 >= -62 && !isNotTrailingByte(byte2)) {
            resultArr[resultPos] = (char) ((byte1 & 0x1F) << 6 | (byte2 & 0x3F));
        } else {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
    }

    /**
     * Decodes a three-byte UTF-8 sequence into one char.
     *
     * @throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
     */
    public static void decodeUtf8ThreeByte(
            final byte byte1,
            final byte byte2,
            final byte byte3,
            final char[] resultArr,
            final int resultPos) throws InvalidProtocolBufferException {
        // Lead E0 with a second byte below A0 is an overlong form. Lead ED with a second byte of
        // A0 or more would encode a surrogate, D800 to DFFF. Both are rejected. For example, E2 82
        // AC gives 0x20AC.
        if (isNotTrailingByte(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isNotTrailingByte(byte3)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        resultArr[resultPos] = (char) ((byte1 & 0x0F) << 12 | (byte2 & 0x3F) << 6 | (byte3 & 0x3F));
    }

    /**
     * Decodes a four-byte UTF-8 sequence into a surrogate pair.
     *
     * @param resultArr the array the two chars are written to
     * @param resultPos the index of the first char in the array
     * @throws InvalidProtocolBufferException if the bytes are not valid UTF-8.
     */
    public static void decodeUtf8FourByte(
            final byte byte1,
            final byte byte2,
            final byte byte3,
            final byte byte4,
            final char[] resultArr,
            final int resultPos) throws InvalidProtocolBufferException {
        // The shift test only lets through code points 0x10000 to 0x10FFFF. With lead F0 the
        // second byte must be at least 0x90, otherwise the form is overlong. With lead F4 it must
        // be at most 0x8F. Leads above F4 always fail.
        if (isNotTrailingByte(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0
                || isNotTrailingByte(byte3) || isNotTrailingByte(byte4)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        int codepoint =
                             ((byte1 & 0x07) << 18)
                               | ((byte2 & 0x3F) << 12)
                               | ((byte3 & 0x3F) << 6)
                               | (byte4 & 0x3F);
        // 0xD7C0 is 0xD800 minus (0x10000 >> 10), so the 0x10000 offset is folded into the high
        // surrogate. For example, 0x1F600 gives 0xD83D, then 0xDE00.
        resultArr[resultPos] = (char) ((codepoint >>> 10) + 0xD7C0);
        resultArr[resultPos + 1] = (char) ((codepoint & 0x03FF) + 0xDC00);
    }

    /**
     * Checks if the given byte is an ASCII character.
     *
     * @param b The byte to be checked.
     * @return True if the byte is an ASCII character, false otherwise.
     */
    public static boolean isAsciiByte(byte b) {
        // Bytes 0x00 to 0x7F are the only non-negative signed byte values.
        return b >= 0;
    }

    /**
     * Checks if the given byte is not a UTF-8 continuation byte.
     *
     * @param b The byte to be checked.
     * @return True if the byte is not a continuation byte, false otherwise.
     */
    public static boolean isNotTrailingByte(byte b) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value above -65
        // is not one.
        return b > -65;
    }

    /**
     * Returns whether the platform is supported.
     */
    public static boolean isPlatformSupported() {
        return okhttp3.internal.platform.AndroidPlatform.Companion.isSupported();
    }

    /**
     * Loads the named class and creates an instance of it. The created instance is always rejected.
     *
     * @param className the fully-qualified name of the class to instantiate
     * @throws IllegalArgumentException if the class cannot be found
     * @throws RuntimeException if the class cannot be instantiated, and otherwise for the created instance
     */
    public static void instantiateGlideModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // throwGlideModuleError always throws. The returns below only let the compiler treat
            // module as assigned.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwGlideModuleError(clazz, e);
            return;
        } catch (IllegalAccessException e) {
            throwGlideModuleError(clazz, e);
            return;
        } catch (NoSuchMethodException e) {
            throwGlideModuleError(clazz, e);
            return;
        } catch (InvocationTargetException e) {
            throwGlideModuleError(clazz, e);
            return;
        }

        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Throws a new RuntimeException with a constructed message based on the provided Class and ReflectiveOperationException.
     *
     * @param clazz  The Class for which the error is being thrown.
     * @param e      The ReflectiveOperationException that was caused by the error.
     */
    public static void throwGlideModuleError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    /**
     * Writes the given byte array to the file represented by the uri.
     *
     * @param context The context to use to obtain an OutputStream.
     * @param uri The Uri of the file.
     * @param buffer The byte array to write to the file.
     */
    public static void writeBytesToUri(final Context context, final Uri uri, final byte[] buffer) {
        // On S and above the mode is "wt", on Q and R it is "rwt", and below Q it is "w". The "t"
        // truncates existing content, so a shorter write leaves no old trailing bytes.
        try (BufferedOutputStream fileWriter =
                new BufferedOutputStream(
                        context.getContentResolver()
                                .openOutputStream(
                                        uri,
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                                ? "wt"
                                                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                                        ? "rwt"
                                                        : "w")),
                        8192)) {
            fileWriter.write(buffer);
            fileWriter.flush();
        } catch (final FileNotFoundException e) {
            Log.e("UnZipProcess", "File entry " + uri.getLastPathSegment() + " not found: "
                            + e.getLocalizedMessage() + "\nUri: " + uri);
        } catch (final IOException e) {
            Log.e("UnZipProcess", "An IO exception occurred in File entry: " + uri.getLastPathSegment()
                            + " - Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Creates a new output file in the given directory.
     *
     * @param context The context used for the second attempt.
     * @param destDirectory   The directory to create the file in.
     * @param fileName    The name of the new file.
     * @return The Uri of the new output file, or null if it could not be created.
     */
    public static Uri createOutputFile(Context context, DocumentFile destDirectory, String fileName) throws FileNotFoundException {
        DocumentFile docFile = null;
        // The first attempt uses the directory's uri, and any exception it throws is logged and
        // dropped.
        try {
            Uri uri = null;
            try {
                uri = DocumentsContract.createDocument(context.getContentResolver(), destDirectory.getUri(), "*/*", fileName);
            } catch (Exception e) {
                // Ignore the exception
            }

            if (uri != null) {
                docFile = DocumentFile.fromSingleUri(context, uri);
            }
        } catch (Exception e) {
            Log.w("UnZipProcess", "Failed to create output file " + fileName + " on first attempt due to: " + e.toString());
        }

        if (docFile != null) {
            return docFile.getUri();
        } else {
            // The second attempt lets its exceptions reach the caller. A null result is logged with
            // the parent's state and then returned.
            Uri uri = DocumentsContract.createDocument(context.getContentResolver(), destDirectory.getUri(), "*/*", fileName);
            if (uri == null) {
                Log.e("UnZipProcess", "Parent directory exists: " + destDirectory.exists() + ", is writable: " + destDirectory.canWrite() + ", file : " + fileName);
            }
            return uri;
        }
    }

    /**
     * Converts a work state to its {@code int} value.
     *
     * @param state The work state to convert.
     * @return The numeric value of the given state.
     * @throws IllegalArgumentException if the provided {@code state} is not a recognized work state.
     */
    public static int workStateToInt(WorkInfo.State state) {
        // These numbers are the inverse of toWorkState, so change both together. A null state
        // throws NullPointerException at the switch.
        switch (state) {
                case ENQUEUED:
                    return 0;
                case RUNNING:
                    return 1;
                case SUCCEEDED:
                    return 2;
                case FAILED:
                    return 3;
                case BLOCKED:
                    return 4;
                case CANCELLED:
                    return 5;
                default:
                    break;
            }

            throw new IllegalArgumentException("Could not convert " + state + " to int");
    }

    /**
     * Converts an integer into a {@link NetworkType}.
     *
     * @param value The integer to be converted to a {@link NetworkType}.
     * @return The converted {@link NetworkType}.
     * @throws IllegalArgumentException if the value does not correspond to a network type.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                // Value 5 is accepted only on API 30 (R) and above. Below that it throws like any
                // unknown value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && value == 5) {
                    return NetworkType.TEMPORARILY_UNMETERED;
                } else {
                    throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
                }
        }
    }

    /**
     * Converts a numeric identifier to its corresponding work state.
     *
     * @param value   The numeric identifier of the work state.
     * @return The converted work state.
     * @throws IllegalArgumentException if the given numeric identifier does not correspond to a work state.
     */
    public static WorkInfo.State toWorkState(int value) {
        // This is the inverse of workStateToInt.
        switch (value) {
            case 0:
                return WorkInfo.State.ENQUEUED;
            case 1:
                return WorkInfo.State.RUNNING;
            case 2:
                return WorkInfo.State.SUCCEEDED;
            case 3:
                return WorkInfo.State.FAILED;
            case 4:
                return WorkInfo.State.BLOCKED;
            case 5:
                return WorkInfo.State.CANCELLED;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
    }

    /**
     * Converts a given integer to a corresponding {@link BackoffPolicy} value.
     *
     * @param value the integer value to be converted
     * @return the corresponding {@link BackoffPolicy} value
     * @throws IllegalArgumentException if the integer value cannot be mapped to a corresponding {@link BackoffPolicy} value
     */
    public static BackoffPolicy toBackoffPolicy(int value) {
        // Only 0 and 1 are defined.
        switch (value) {
            case 0:
                return BackoffPolicy.EXPONENTIAL;
            case 1:
                return BackoffPolicy.LINEAR;
            default:
            throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
        }
    }

    /**
     * Converts the specified integer value to the corresponding {@link OutOfQuotaPolicy}.
     *
     * @param value the value to be converted
     * @return the {@link OutOfQuotaPolicy} corresponding to the specified integer value
     * @throws IllegalArgumentException if the specified value is not a valid outOfQuotaPolicy
     */
    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        // Only 0 and 1 are defined.
        switch (value) {
            case 0:
                return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            case 1:
                return OutOfQuotaPolicy.DROP_WORK_REQUEST;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to OutOfQuotaPolicy");
        }
    }

    /**
     * Reads content URI triggers from a serialized byte array.
     *
     * @param bytes The serialized triggers, may be null.
     */
    public static Set<Constraints.ContentUriTrigger> deserializeUriData(final byte[] bytes) {
        Set<Constraints.ContentUriTrigger> triggers = new LinkedHashSet<>();
        // Null input gives an empty trigger set, not an error.
        if (bytes == null) {
            return triggers;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            // The format is an int count, then for each entry a UTF string uri and a tentative
            // flag. A count of zero or less reads no entries.
            int entryCount = objectInputStream.readInt();
            for (int i = 0; i < entryCount; i++) {
                Uri uri = Uri.parse(objectInputStream.readUTF());
                boolean isTentative = objectInputStream.readBoolean();
                Constraints.ContentUriTrigger entry = new Constraints.ContentUriTrigger(uri, isTentative);
                triggers.add(entry);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return triggers;
    }

    public abstract boolean checkVelocity(float xVelocity, float yVelocity);

    public abstract void setTypeface(Typeface p0, boolean p1);

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams layoutParams);

    public abstract Typeface createFromFontFamily(Context context, FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    /**
     * Copies the font resource into a temporary file and loads a typeface from it.
     * The temporary file is always deleted afterwards.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        File file = CompatUtils.createTempFile(context);
        // Returns null when no temporary file can be had, when the copy fails, or when loading
        // throws a RuntimeException.
        if (file == null) {
            return null;
        }
        try {
            if (!CompatUtils.copyResourceToFile(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // This runs on every path once the file exists, including the null returns.
            file.delete();
        }
    }

    /**
     * Picks the font whose weight and italic flag come closest to the requested style.
     */
    public FontInfo findBestInfo(FontInfo[] fonts, int style) {
        // Style bit 1 asks for weight 700, otherwise 400. Bit 2 asks for italic.
        int targetWeight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL : FontStyle.FONT_WEIGHT_BOLD;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            // weight distance counts double, an italic mismatch adds one
            int score = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == italic ? 0 : 1);
            // The strict comparison keeps the earlier font on a tie. An empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getHiddenOffset();

    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract boolean isPastThreshold(float velocity);

    public abstract boolean isReleasedNearEdge(View releasedChild);
}
