package com.calderio.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Helper class for String operations.
 */
public class StringUtils {

    public static boolean equalsCharSequence(CharSequence a, CharSequence b) {
        return equalsStrings(a == null ? null : a.toString(), b == null ? null : b.toString());
    }

    public static boolean equalsStrings(String a, String b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    public static boolean equalsIgnoreCaseCharSequence(CharSequence a, CharSequence b) {
        return equalsIgnoreCaseStrings(a == null ? null : a.toString(), b == null ? null : b.toString());
    }

    public static boolean equalsIgnoreCaseStrings(String a, String b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else {
            // Two nulls count as equal; exactly one null never does.
            return b.equalsIgnoreCase(a);
        }
    }

    /**
     * Compares two strings ignoring case and a surrounding pair of unicode bidirectional marks.
     *
     * @param text  a string that may be wrapped in bidi marks
     * @param other a string not expected to contain bidi marks
     * @return {@code true} iff {@code text}, trimmed and with the wrapping bidi marks removed, equals {@code other} ignoring case;
     * {@code false} if {@code text} is null or {@code other} is empty.
     */
    public static boolean equalsIgnoringBidiMarks(CharSequence text, String other) {
        if (text == null || TextUtils.isEmpty(other)) {
            return false;
        }

        String stringText = text.toString().trim();

        // Marks are stripped only when both the opening and the closing pair are present, and then
        // every occurrence of each pair is removed, not only the outer ones.
        boolean rtloverride = stringText.startsWith("\u200F\u202A");
        boolean oppositeOverrideMark = stringText.endsWith("\u202C\u200F");

        if (rtloverride && oppositeOverrideMark) { // if contains both
            stringText = stringText.replace("\u200F\u202A", "");
            stringText = stringText.replace("\u202C\u200F", "");
        }

        // The length check is made after stripping, so a match needs the text to equal other in
        // length once marks are gone.
        if (stringText.length() != other.length()) { // length mismatch
            return false;
        }

        return StringUtils.equalsIgnoreCaseStrings(stringText, other);
    }

    public static boolean isNullOrEmptyString(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmptyString(String string) {
        return string != null && string.length() > 0;
    }

    /**
     * From API 24 the match ignores case on both sides; below that only the lowercased input is
     * looked up, so list entries must already be lowercase to match.
     */
    public static boolean containsIgnoreCase(CharSequence s, List<String> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return s != null && list != null && list.parallelStream().anyMatch(str -> s.toString().equalsIgnoreCase(str));
        } else {
            return s != null && list != null && list.contains(s.toString().toLowerCase());

        }
    }

    /**
     * Produces "[a, b]"; throws NullPointerException on a null iterable or a null element.
     */
    public static <T> String iterableToString(Iterable<T> iterable) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');

        boolean hadOne = false;
        for (T item : iterable) {
            if (hadOne) {
                builder.append(',');
                builder.append(' ');
            } else {
                hadOne = true;
            }

            builder.append(item.toString());
        }

        builder.append(']');
        return builder.toString();
    }

    public static String toDisplayString(CharSequence s) {
        return s == null
                ? "[null]"
                : s.toString();
    }

    /**
     * Returns a string that is equivalent to the input string with all of its characters converted
     * to upper case. If the input string is {@code null}, a {@code null} will be returned.
     *
     * @param value a string to convert to uppercase
     * @return the uppercase form of the string, or {@code null} if the input was {@code null}.
     */
    public static String toUpperOrNull(String value) {
        // Uses the default locale, so results can differ by device language.
        return value == null ? null : value.toUpperCase();
    }

}
