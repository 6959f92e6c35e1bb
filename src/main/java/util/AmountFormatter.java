/*
 * Static helpers that append a formatted amount or date to a builder the caller supplies, and join
 * text pieces with numbers into query-like strings.
 */
package util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AmountFormatter {
    public static String formatWithBuilder(DecimalFormat format, double amount, StringBuilder builder) {
        // The returned string includes anything the builder already held before the amount.
        builder.append(format.format(amount));
        return builder.toString();
    }

    public static int buildDateKey(Calendar calendar, SimpleDateFormat format, StringBuilder builder, String suffix) {
        builder.append(format.format(calendar.getTime()));
        builder.append(suffix);
        // The builder's earlier content, the date and the suffix together must parse as an int, or
        // NumberFormatException is thrown.
        return Integer.parseInt(builder.toString());
    }

    public static String concatText(String first, String second) {
        return first + second;
    }

    public static String concatWrapped(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * middle is declared after end but is placed between start and end. For example, prefix "a",
     * 1, 5, "b" gives "a1b5".
     */
    public static String dateRangeQuery(String prefix, int start, int end, String middle) {
        return prefix + start + middle + end;
    }

    public static String dateRangeQueryWithType(String prefix, int start, String middle, int end, String suffix) {
        return prefix + start + middle + end + suffix;
    }
}
