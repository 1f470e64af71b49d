/*
 * Builds a birth-date picker capped by a minimum age, computes ages, tests expiry and turns the
 * gap between two dates into display text. The period helpers share one path. Two dates become a
 * Joda period, PeriodStringFormatter keeps the units named in a format string, and the resulting
 * StringFormattedPeriod is either rounded to its largest non-zero units or inspected for its
 * biggest unit to pick a display style. Every "now" comes from Calendar.getInstance at call time,
 * in the default time zone.
 */
package com.obsavo.intimradar.util.date;

import android.content.Context;
import android.support.annotation.Nullable;

import com.obsavo.intimradar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class DateUtil {
    /**
     * Returns a picker whose latest selectable day is today's month and day moved back by the
     * minAge resource in years; with a minAge of 18, nothing later than the same day 18 years ago
     * can be picked. It opens on lastDate when one is given, otherwise on that latest allowed day.
     */
    public static DatePickerDialog getDatePickerBefore(Context context,
                                                       DatePickerDialog.OnDateSetListener dateSetListener,
                                                       @Nullable Date lastDate) {
        Calendar currentCalendarDate = Calendar.getInstance();
        int maxYearOfBirth = currentCalendarDate.get(Calendar.YEAR)
                - context.getResources().getInteger(R.integer.minAge);

        if (lastDate != null) {
            currentCalendarDate.setTime(lastDate);
        } else {
            currentCalendarDate.set(Calendar.YEAR, maxYearOfBirth);
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener,
                currentCalendarDate.get(Calendar.YEAR),
                currentCalendarDate.get(Calendar.MONTH),
                currentCalendarDate.get(Calendar.DATE));

        // A fresh calendar is needed because currentCalendarDate may have been moved to lastDate;
        // only the year changes here, so month, day and time stay at now.
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar
                .set(Calendar.YEAR, maxYearOfBirth);
        datePickerDialog.setMaxDate(maxDateCalendar);
        return datePickerDialog;
    }

    /**
     * Counts whole years: the year difference drops by one while this year's month and day of
     * birth are still ahead. For someone born in a later month than the current one, a raw
     * difference of 30 gives 29. Time of day is ignored.
     */
    public static int calculateAge(Date dateOfBirth) {
        Calendar currentCalendarDate = Calendar.getInstance();
        Calendar calendarDateOfBirth = dateToCalendar(dateOfBirth);

        int age = currentCalendarDate.get(Calendar.YEAR) - calendarDateOfBirth.get(Calendar.YEAR);
        // Birthday not yet reached this year
        if (currentCalendarDate.get(Calendar.MONTH) < calendarDateOfBirth.get(Calendar.MONTH)
                || (currentCalendarDate.get(Calendar.MONTH) == calendarDateOfBirth.get(Calendar.MONTH)
                && currentCalendarDate.get(Calendar.DAY_OF_MONTH) < calendarDateOfBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Checks if provided date expired (if it's in past.)
     *
     * @param date {@link Date} to be checked
     * @return {@boolean} true if provided {@link Date} is before now.
     */
    public static boolean isDateExpired(Date date) {
        // A null date counts as expired, and so does a date equal to now, since only a strictly
        // later date makes before return true.
        boolean expired = true;
        if (date != null) {
            Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
            Calendar queryCalendar = Calendar.getInstance();
            queryCalendar.setTime(date);
            expired = !currentCalendar.before(queryCalendar);
        }
        return expired;
    }

    /**
     * Both dates are read as local wall-clock fields. The year-month-day-time period type has no
     * week field, so days hold every day left after whole months. An unknown unit in format throws
     * IllegalArgumentException from the formatter's constructor.
     */
    public static StringFormattedPeriod getFormattedTimeBetween(Context context,
                                                                Date date1, Date date2, String format) {
        LocalDateTime dateTime1 = LocalDateTime.fromDateFields(date1);
        LocalDateTime dateTime2 = LocalDateTime.fromDateFields(date2);
        Period period = new Period(dateTime1, dateTime2, PeriodType.yearMonthDayTime());
        PeriodStringFormatter periodStringFormatter = new PeriodStringFormatter(format);
        return periodStringFormatter.format(context, period);
    }

    /**
     * Returns an empty string when activeUntil is null or not after now; otherwise it returns up
     * to the two largest non-zero units among months, days, hours and minutes, such as 3 days and
     * 4 hours.
     */
    public static String remainingTimeString(Date activeUntil, Context context) {
        Date now = Calendar.getInstance().getTime();
        StringFormattedPeriod remainingTime;
        if (activeUntil != null && activeUntil.compareTo(now) > 0) {
            remainingTime = getFormattedTimeBetween(context, now, activeUntil, "m d h min");
            return remainingTime.getRoundedPeriod(context, 2);
        } else {
            return "";
        }
    }

    public static String calculateTimeFromPastToNow(Context context, Date date) {
        Date currentTime = Calendar.getInstance().getTime();
        DateTime date1;
        DateTime date2;
        String result;
        // The earlier date goes first so every period field is non-negative, whichever side of now
        // the date lies on.
        if (currentTime.before(date)) {
            date1 = new DateTime(currentTime);
            date2 = new DateTime(date);
        } else {
            date1 = new DateTime(date);
            date2 = new DateTime(currentTime);
        }
        StringFormattedPeriod formattedPeriod = getFormattedTimeBetween(context, date1.toDate(), date2.toDate(),
                "y w m d h min s");
        // Units are checked largest first, so a gap of 9 days yields WEEK with value 1 rather than
        // DAY. With no non-zero field the result is zero seconds, which leads to the just-now
        // string.
        StringFormattedPeriod.Value biggestUnit = formattedPeriod.getBiggestUnit();

        if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.YEAR)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            result = simpleDateFormat.format(date);
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.MONTH)) {
            String format;
            if (date1.year().get() != date2.year().get()) {//if dates are in different years
                format = "MMM dd, yyyy";
            } else {
                format = "MMM dd";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            result = simpleDateFormat.format(date);
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.WEEK)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            result = simpleDateFormat.format(date);
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.DAY)) {
            // A day value of 1 gives the yesterday string, and 2 to 6 give the weekday
            // abbreviation of date.
            if (biggestUnit.period == 1) {
                return context.getString(R.string.yesterday);
            } else if (biggestUnit.period < 7) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                return simpleDateFormat.format(date);
            } else {
                result = context.getString(R.string.ago, formattedPeriod.getRoundedPeriod(context, 1));
            }
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.HOUR)) {
            // For gaps of at least an hour but under a day, the time of day of date is shown in
            // 24-hour form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = simpleDateFormat.format(date);
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.MINUTE)) {
            return context.getString(R.string.ago, biggestUnit.toString(context));
        } else if (biggestUnit.unit.equals(StringFormattedPeriod.StringUnits.SECOND)) {
            return context.getString(R.string.justNow);
        } else {
            result = context.getString(R.string.ago, formattedPeriod.getRoundedPeriod(context, 1));
        }

        return result;
    }
}
