/*
 * Turns a Joda period into a StringFormattedPeriod that holds only the units named in a format
 * string. The format is split on runs of non-letter characters into unit keys. It is checked once
 * at construction and split again on each format call, which computes all seven unit values and
 * keeps only the named ones.
 */
package com.obsavo.intimradar.util.date;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.Period;

public class PeriodStringFormatter {

    /**
     * Any run of one or more non-letters separates keys, so "m d h min" and "m,d;h-min" yield the
     * same four keys.
     */
    public static final String FORMAT_REGEX = "\\P{Alpha}+";

    private String format;

    public PeriodStringFormatter(String format) {
        this.format = format;
        ensureFormat(format);
    }

    /**
     * Each key must match a unit key exactly. An unrecognised key maps to null, which the unit
     * list never contains, so it throws. A format that starts with a separator also throws,
     * because split then yields an empty first key.
     */
    private void ensureFormat(String format) {
        ArrayList<StringFormattedPeriod.StringUnits> allUnits = new ArrayList<>();
        allUnits.addAll(Arrays.asList(StringFormattedPeriod.StringUnits.values()));
        String[] units = format.split(FORMAT_REGEX);
        for (String unit : units) {
            if (!allUnits.contains(StringFormattedPeriod.StringUnits.fromString(unit))) {
                throw new IllegalArgumentException("The format provided is unknown.");
            }
        }
    }


    public StringFormattedPeriod format(Context context, Period period) {
        StringFormattedPeriod.FormattedPeriodBuilder builder = new StringFormattedPeriod.FormattedPeriodBuilder();
        Map<StringFormattedPeriod.StringUnits, StringFormattedPeriod.Value> unitValueMap =
                new HashMap<>();
        unitValueMap.put(StringFormattedPeriod.StringUnits.YEAR, StringFormattedPeriod.periodToYears(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.MONTH, StringFormattedPeriod.periodToMonths(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.WEEK, StringFormattedPeriod.periodToWeeks(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.DAY, StringFormattedPeriod.periodToDays(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.HOUR, StringFormattedPeriod.periodToHours(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.MINUTE, StringFormattedPeriod.periodToMinutes(period));
        unitValueMap.put(StringFormattedPeriod.StringUnits.SECOND, StringFormattedPeriod.periodToSeconds(context, period));
        // Keys go into a map, so their order in format does not change the result, and a repeated
        // key keeps a single entry.
        String[] units = format.split(FORMAT_REGEX);
        for (String unit : units) {
            StringFormattedPeriod.StringUnits stringUnit = StringFormattedPeriod.StringUnits.fromString(unit);
            builder.unit(stringUnit, unitValueMap.get(stringUnit));
        }
        return builder.build();
    }
}
