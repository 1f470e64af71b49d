/*
 * Holds a time period as separate per-unit values, each an integer paired with a unit that carries
 * a short key and a string resource for its label. PeriodStringFormatter fills it through the
 * builder. Callers then either read the largest non-zero unit or render the largest few non-zero
 * units as text. The per-unit values are independent rather than a breakdown: weeks are whole days
 * divided by seven, while days keep the full count.
 */
package com.obsavo.intimradar.util.date;

import android.content.Context;

import com.obsavo.intimradar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.Period;

public class StringFormattedPeriod {

    private Map<StringUnits, Value> periodUnitsMap = new HashMap<>();

    public StringFormattedPeriod(Map<StringUnits, Value> periodUnitsMap) {
        this.periodUnitsMap = periodUnitsMap;
    }

    /**
     * Collects the present units from largest to smallest, skips zeros and keeps the first roundTo
     * of them, joined by single spaces. With months 2, days 3 and hours 5 and a roundTo of 2, the
     * text holds only the month and day parts. A roundTo of 0, or all-zero values, give an empty
     * string.
     */
    public String getRoundedPeriod(Context context, int roundTo) {
        if (roundTo < 0 || roundTo > 7) {
            throw new IllegalArgumentException("roundTo argument must be >= 0 && <= 7.");
        }
        ArrayList<Value> values = new ArrayList<>();
        addIfNotNull(values, periodUnitsMap.get(StringUnits.YEAR));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.MONTH));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.WEEK));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.DAY));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.HOUR));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.MINUTE));
        addIfNotNull(values, periodUnitsMap.get(StringUnits.SECOND));
        StringBuilder periodStringBuilder = new StringBuilder();
        int roundIndex = 0;
        for (Value value : values) {
            if (value.period != 0 && roundIndex < roundTo) {
                roundIndex++;
                periodStringBuilder.append(value.toString(context));
                periodStringBuilder.append(" ");
            }
        }
        // Removes the space after the last kept part; the check covers the empty case.
        int lastSpaceIndex = periodStringBuilder.lastIndexOf(" ");
        if (lastSpaceIndex >= 0) {
            periodStringBuilder.deleteCharAt(lastSpaceIndex);
        }
        return periodStringBuilder.toString();
    }

    private void addIfNotNull(List<Value> list, Value value) {
        if (value != null) {
            list.add(value);
        }
    }

    /**
     * Walks units in declaration order, largest first, and returns the first present value that is
     * not zero; negative values count too. With nothing non-zero it returns a new zero-second
     * value, so callers always get a non-null result.
     */
    public Value getBiggestUnit() {
        Value value;
        for (StringUnits unit : StringUnits.values()) {
            value = periodUnitsMap.get(unit);
            if (value != null) {
                if (value.period != 0) {
                    return value;
                }
            }
        }
        return new Value(0, StringUnits.SECOND);
    }

    public int getYearsInt() {
        return getPeriodByUnit(StringUnits.YEAR);
    }

    /**
     * The String getters require the unit to be in the map; for an absent unit the get returns
     * null and the call throws NullPointerException. The variant without a context shows the enum
     * name, as in 5YEAR.
     */
    public String getYearString() {
        return periodUnitsMap.get(StringUnits.YEAR).toString();
    }

    public String getYearString(Context context) {
        return periodUnitsMap.get(StringUnits.YEAR).toString(context);
    }

    public int getMonthsInt() {
        return getPeriodByUnit(StringUnits.MONTH);
    }

    public String getMonthsString() {
        return periodUnitsMap.get(StringUnits.MONTH).toString();
    }

    public String getMonthsString(Context context) {
        return periodUnitsMap.get(StringUnits.MONTH).toString(context);
    }

    public int getWeeksInt() {
        return getPeriodByUnit(StringUnits.WEEK);
    }

    public String getWeeksString() {
        return periodUnitsMap.get(StringUnits.WEEK).toString();
    }

    public String getWeeksString(Context context) {
        return periodUnitsMap.get(StringUnits.WEEK).toString(context);
    }

    public int getDaysInt() {
        return getPeriodByUnit(StringUnits.DAY);
    }

    public String getDaysString() {
        return periodUnitsMap.get(StringUnits.DAY).toString();
    }

    public String getDaysString(Context context) {
        return periodUnitsMap.get(StringUnits.DAY).toString(context);
    }

    public int getHoursInt() {
        return getPeriodByUnit(StringUnits.HOUR);
    }

    public String getHoursString() {
        return periodUnitsMap.get(StringUnits.HOUR).toString();
    }

    public String getHoursString(Context context) {
        return periodUnitsMap.get(StringUnits.HOUR).toString(context);
    }

    public int getMinutesInt() {
        return getPeriodByUnit(StringUnits.MINUTE);
    }

    public String getMinutesString() {
        return periodUnitsMap.get(StringUnits.MINUTE).toString();
    }

    public String getMinutesString(Context context) {
        return periodUnitsMap.get(StringUnits.MINUTE).toString(context);
    }

    public int getSecondsInt() {
        return getPeriodByUnit(StringUnits.SECOND);
    }

    public String getSecondsString() {
        return periodUnitsMap.get(StringUnits.SECOND).toString();
    }

    public String getSecondsString(Context context) {
        return periodUnitsMap.get(StringUnits.SECOND).toString(context);
    }

    /**
     * Returns -1 for a unit absent from the map, which sets it apart from a present zero.
     */
    public int getPeriodByUnit(StringUnits unit) {
        Value value = periodUnitsMap.get(unit);
        return value != null ? value.period : -1;
    }


    /**
     * Joins every stored value in HashMap iteration order, not by unit size. The map must hold at
     * least one value; otherwise lastIndexOf gives -1 and deleteCharAt throws.
     */
    public String toString(Context context) {
        StringBuilder result = new StringBuilder();
        for (Value value : periodUnitsMap.values()) {
            result.append(value.toString(context)).append(" ");
        }
        result.deleteCharAt(result.lastIndexOf(" "));
        return result.toString();
    }

    /**
     * Declaration order runs from largest to smallest, and getBiggestUnit relies on it; unitKey is
     * the token used in format strings.
     */
    public enum StringUnits {
        YEAR("y", R.string.timeUnitYear),
        MONTH("m", R.string.timeUnitMonth),
        WEEK("w", R.string.timeUnitWeek),
        DAY("d", R.string.timeUnitDay),
        HOUR("h", R.string.timeUnitHour),
        MINUTE("min", R.string.timeUnitMinute),
        SECOND("s", R.string.timeUnitSecond);

        private final String unitKey;
        private final int unitResId;

        StringUnits(String unitKey, int unitResId) {
            this.unitKey = unitKey;
            this.unitResId = unitResId;
        }

        public String getUnitKey() {
            return unitKey;
        }

        public int getUnitResId() {
            return unitResId;
        }

        /**
         * Exact, case-sensitive match on unitKey. Returns null when no unit matches, and
         * ensureFormat rejects that null.
         */
        public static StringUnits fromString(String string) {
            for (StringUnits unit : StringUnits.values()) {
                if (string.equals(unit.unitKey)) {
                    return unit;
                }
            }
            return null;
        }
    }

    public static Value periodToYears(Period period) {
        return new Value(period.getYears(), StringUnits.YEAR);
    }

    public static Value periodToMonths(Period period) {
        return new Value(period.getMonths(), StringUnits.MONTH);
    }

    /**
     * Whole weeks within the day count: 10 days give 1 week, and the day value stays 10.
     */
    public static Value periodToWeeks(Period period) {
        return new Value(period.getDays() / 7, StringUnits.WEEK);
    }

    public static Value periodToDays(Period period) {
        return new Value(period.getDays(), StringUnits.DAY);
    }

    public static Value periodToHours(Period period) {
        return new Value(period.getHours(), StringUnits.HOUR);
    }

    public static Value periodToMinutes(Period period) {
        return new Value(period.getMinutes(), StringUnits.MINUTE);
    }

    public static Value periodToSeconds(Context context, Period period) {
        return new Value(period.getSeconds(), StringUnits.SECOND);
    }


    /**
     * The fields are package-private, so DateUtil reads period and unit directly.
     */
    public static class Value {

        final int period;
        final StringUnits unit;

        public Value(int period, StringUnits unit) {
            this.period = period;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return String.format("%d%s", period, unit);
        }

        /**
         * The number and the localized label with no space between them, as in 3 followed by the
         * day resource text.
         */
        public String toString(Context context) {
            return String.format("%d%s", period, context.getString(unit.unitResId));
        }
    }

    /**
     * A unit set twice keeps the last value.
     */
    public static class FormattedPeriodBuilder {
        private Map<StringUnits, Value> periodUnitsMap = new HashMap<>();

        public static FormattedPeriodBuilder getBuilder() {
            return new FormattedPeriodBuilder();
        }

        public FormattedPeriodBuilder unit(StringUnits unit, Value value) {
            periodUnitsMap.put(unit, value);
            return this;
        }

        public FormattedPeriodBuilder years(int years) {
            periodUnitsMap.put(StringUnits.YEAR, new Value(years, StringUnits.YEAR));
            return this;
        }

        public FormattedPeriodBuilder months(int months) {
            periodUnitsMap.put(StringUnits.MONTH, new Value(months, StringUnits.MONTH));
            return this;
        }

        public FormattedPeriodBuilder weeks(int weeks) {
            periodUnitsMap.put(StringUnits.WEEK, new Value(weeks, StringUnits.WEEK));
            return this;
        }

        public FormattedPeriodBuilder days(int days) {
            periodUnitsMap.put(StringUnits.DAY, new Value(days, StringUnits.DAY));
            return this;
        }

        public FormattedPeriodBuilder hours(int hours) {
            periodUnitsMap.put(StringUnits.HOUR, new Value(hours, StringUnits.HOUR));
            return this;
        }

        public FormattedPeriodBuilder minutes(int minutes) {
            periodUnitsMap.put(StringUnits.MINUTE, new Value(minutes, StringUnits.MINUTE));
            return this;
        }

        public FormattedPeriodBuilder seconds(int seconds) {
            periodUnitsMap.put(StringUnits.SECOND, new Value(seconds, StringUnits.SECOND));
            return this;
        }

        /**
         * The built object gets this builder's map itself, so unit setters called afterwards also
         * change periods already built.
         */
        public StringFormattedPeriod build() {
            return new StringFormattedPeriod(periodUnitsMap);
        }
    }
}
