/*
 * Holds app-wide calendar state in a single instance and turns Myanmar date data into display
 * strings in the chosen language. setShweSetting must run first: it picks the language and creates
 * the SMCalendarData object whose string tables every lookup indexes. Until then most getters
 * return an empty string or null. getMyanmarDate converts a Gregorian day through CalendarLibs.
 * The holiday methods combine fixed Gregorian dates, Myanmar month and moon keys, a next-day eve
 * check and the Thingyan days loaded by assignThingyanDate.
 */
package com.talranex.kzl.talranex.apps;

import android.content.Context;

import com.talranex.kzl.talranex.mymcalendarlibs.CalendarLibs;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.utils.SMCalendarData;
import com.talranex.kzl.talranex.utils.SMFontAyar;
import com.talranex.kzl.talranex.utils.SMFontEnglish;
import com.talranex.kzl.talranex.utils.SMFontMyanmar3;
import com.talranex.kzl.talranex.utils.SMFontStyle;
import com.talranex.kzl.talranex.utils.SMFontZawgyi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class TalraNex {
    /**
     * The same object as smCalendar, assigned in setLanguage.
     */
    public SMFontStyle smFontStyle;
    private static TalraNex instance = null;
    private SMCalendarData smCalendar;
    /**
     * Day/month keys with no zero padding, matched in getHolidayEnglishDate. Entry i here names
     * englishDateHoliday()[i], so both lists must stay in the same order.
     */
    private String[] constantFixHolidayDateList = { "1/1", "4/1", "12/2", "2/3", "27/3",
            "1/5", "19/7",
            "13/9",
            "25/12","31/12" };
    private int currentYear = 0;
    private int currentMonth = -1;
    private int currentDay = 0;
    private AppSetting shweSetting = null;
    private AppSetting.LANGUAGE language = AppSetting.LANGUAGE.AYAR;
    /**
     * Empty until assignThingyanDate runs, so getThingyanDay finds nothing before then.
     */
    private ArrayList<String> thingyanDateArray = new ArrayList<>();

    static {
        // The instance is built when the class loads, before any setting exists.
        try {
            instance = new TalraNex();
        } catch (Exception e) {
            throw new RuntimeException("Exception occured in creating singleton instance");
        }
    }

    private TalraNex() {

    }

    public static TalraNex getInstance() {
        return instance;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public void setCurrentYearMonth(int currentYear, int currentMonth) {
        this.setCurrentYear(currentYear);
        this.currentMonth = currentMonth;
    }

    /**
     * Each setter delegates to the narrower one, so setting the day also sets year and month.
     */
    public void setCurrentYearMonthDay(int currentYear, int currentMonth, int currentDay) {
        this.setCurrentYearMonth(currentYear, currentMonth);
        this.currentDay = currentDay;
    }

    public AppSetting getShweSetting() {
        return shweSetting;
    }

    public void setShweSetting(Context context, AppSetting shweSetting) {
        this.shweSetting = shweSetting;
        // Setting the language rebuilds the string tables, so every later lookup uses the new
        // language.
        this.setLanguage(context,shweSetting.getLanguage());
    }

    public AppSetting.LANGUAGE getLanguage() {
        return language;
    }

    private void setLanguage(Context context,AppSetting.LANGUAGE language) {
        this.language = language;
        // ZAWGYI, MYANMAR3 and ENGLISH get their own table class; any other value, AYAR included,
        // falls to the Ayar tables. Each created object serves as both the data source and the
        // font style, hence the casts.
        switch (language) {
            case ZAWGYI: {
                this.smCalendar = new SMFontZawgyi(context);
                this.smFontStyle = (SMFontZawgyi) this.smCalendar;
                break;
            }
            case MYANMAR3: {
                this.smCalendar = new SMFontMyanmar3(context);
                this.smFontStyle = (SMFontMyanmar3) this.smCalendar;
                break;
            }
            case ENGLISH: {
                this.smCalendar = new SMFontEnglish(context);
                this.smFontStyle = (SMFontEnglish) this.smCalendar;
                break;
            }
            default: {
                this.smCalendar = new SMFontAyar(context);
                this.smFontStyle = (SMFontAyar) this.smCalendar;
                break;
            }
        }

    }

    public void assignThingyanDate(double myanmarYear) {
        CalendarLibs calLib = new CalendarLibs();
        // Replaces the list wholesale. isPublicHoliday looks entries up with
        // getCalendarDateString, so they must be in that format.
        this.thingyanDateArray = calLib.calMyanmarThinganWithMyanmarYear(myanmarYear);
    }

    public String getThingyanDay(String calendarDate) {
        String result;
        if (smCalendar==null){
            result = "";
        }else {
            int index = this.thingyanDateArray.indexOf(calendarDate);
            if (index >= 0) {
                // With six Thingyan dates, positions 2 and 3 share name 2 and later positions
                // shift down by one: index 4 gives thingyan()[3] and index 5 gives thingyan()[4].
                // With any other count the index is used directly.
                if (this.thingyanDateArray.size() == 6) {
                    if (index == 2 || index == 3) {
                        result = smCalendar.thingyan()[2];
                    } else if (index >= 4) {
                        result = smCalendar.thingyan()[index - 1];
                    } else {
                        result = smCalendar.thingyan()[index];
                    }
                } else {
                    result = smCalendar.thingyan()[index];
                }
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * The date is converted first, so the month here is zero-based as in getMyanmarDate.
     */
    public boolean isPublicHoliday(int calYear, int calMonth, int calDay) {
        MyanmarDate myanmarDate = getMyanmarDate(calYear,calMonth,calDay);
        return isPublicHoliday(myanmarDate);
    }

    public boolean isPublicHoliday(MyanmarDate myanmarDate) {
        boolean result = false;
        String mymHoliday = getHolidayMyanmarDate(myanmarDate);
        String engHoliday = getHolidayEnglishDate(myanmarDate);


        // Thingyan days are only considered when the Gregorian month is 4.
        if (myanmarDate.getCalMonth()==4){
            String thingyanHoliday = getThingyanDay(myanmarDate.getCalendarDateString());
            if (!mymHoliday.isEmpty() || !engHoliday.isEmpty() || !thingyanHoliday.isEmpty()){
                result = true;
            }
        }else if(!mymHoliday.isEmpty() || !engHoliday.isEmpty()) {
            result = true;
        }
        return result;
    }

    public MyanmarDate getMyanmarDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The month is Calendar's zero-based month, and the lenient Calendar normalises overflow.
        // For example, (2020, 0, 32) becomes 1 February before the plus-one conversion to a
        // 1-based month.
        calendar.set(year, month, day);
        CalendarLibs calLibs = new CalendarLibs();
        // The time is fixed at midnight, whatever current time the Calendar still holds.
        calLibs.calGToJ(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calLibs.j2m(calLibs.getJulianDate());
    }

    public String convertDigitEnglishToMyanmar(int number) {
        // Expects a non-negative number, since each character must parse as a digit that indexes
        // numberDigit(). For example, 13 becomes numberDigit()[1] followed by numberDigit()[3].
        char[] value = String.valueOf(number).toCharArray();
        String result = "";
        for (char nValue : value) {
            int index = Integer.valueOf(String.valueOf(nValue));
            result = result.concat(smCalendar.numberDigit()[index]);
        }
        return result;
    }

    /**
     * Returns null rather than an empty array before a language is set.
     */
    public String[] getSortTypeConstantList() {
        return smCalendar != null ? smCalendar.sortConstantValue() : null;
    }

    public String getHolidayEnglishDate(MyanmarDate myanmarDate) {
        if (smCalendar!=null) {
            // Builds the key without zero padding: day 4 of month 1 gives "4/1", which is index 1
            // of the fixed list.
            String currentString = String.valueOf(myanmarDate.getCalDay()).concat("/").concat(String.valueOf(myanmarDate.getCalMonth()));
            int index = Arrays.asList(this.constantFixHolidayDateList).indexOf(currentString);
            if (index>=0){
                return smCalendar.englishDateHoliday()[index];
            }
        }
        return "";
    }

    public String getHolidayMyanmarDate(MyanmarDate myanmarDate) {
        if (smCalendar!=null){
            String mm = smCalendar.myanmarMonthDuplicate()[myanmarDate.getMyanmarMonth()];
            String moon = smCalendar.moonStatus()[myanmarDate.getMoonStatus()];
            String dayMm = convertDigitEnglishToMyanmar(myanmarDate.getMyanmarDay());
            String concatString = "";
            // Four specific month, moon and day combinations get a key that includes the day
            // digits; other days are matched on month and moon alone below. Keys are compared as
            // localized strings, so they depend on the active tables.
            if (mm.equals(smCalendar.myanmarMonthNormal()[8]) && moon.equals(smCalendar.moonStatus()[2]) && dayMm.equals(smCalendar.numberDigit()[1].concat(smCalendar.numberDigit()[0]))) {
                concatString = smCalendar.myanmarMonthNormal()[8].concat(smCalendar.moonStatus()[2]).concat(smCalendar.numberDigit()[1]).concat(smCalendar.numberDigit()[0]);
            }else if (mm.equals(smCalendar.myanmarMonthNormal()[7]) && moon.equals(smCalendar.moonStatus()[2]) && dayMm.equals(smCalendar.numberDigit()[1])) {
                concatString = smCalendar.myanmarMonthNormal()[7].concat(smCalendar.moonStatus()[2]).concat(smCalendar.numberDigit()[1]);
            }else if (mm.equals(smCalendar.myanmarMonthNormal()[7]) && moon.equals(smCalendar.moonStatus()[2]) && dayMm.equals(smCalendar.numberDigit()[1].concat(smCalendar.numberDigit()[3]))) {
                concatString = smCalendar.myanmarMonthNormal()[7].concat(smCalendar.numberDigit()[1].concat(smCalendar.numberDigit()[3]));
            }else if (mm.equals(smCalendar.myanmarMonthNormal()[10]) && moon.equals(smCalendar.moonStatus()[0]) && dayMm.equals(smCalendar.numberDigit()[1])) {
                concatString = smCalendar.myanmarMonthNormal()[10].concat(smCalendar.moonStatus()[0]).concat(smCalendar.numberDigit()[1]);
            }

            // The match list and the holiday list are parallel, so a key found at index i yields
            // myanmarDateHoliday()[i].
            if (!concatString.isEmpty()){
                int index = Arrays.asList(smCalendar.myanmarDateHolidayMatchLists()).indexOf(concatString);
                if (index>=0){
                    return smCalendar.myanmarDateHoliday()[index];
                }
            }else {
                int index = Arrays.asList(smCalendar.myanmarDateHolidayMatchLists()).indexOf(mm.concat(moon));
                if (index>=0){
                    return smCalendar.myanmarDateHoliday()[index];
                }
            }
            // Reached when no key matched; the next day is then checked for eve holidays.
            String sabbatEveHoliday = getSabbatEveHoliday(myanmarDate);
            if (!sabbatEveHoliday.isEmpty()){
                return sabbatEveHoliday;
            }
        }
        return  "";
    }

    /**
     * Converts the following Gregorian day to a Myanmar date, so a holiday keyed on that day with
     * day digit 1 is reported one day early.
     */
    private String getSabbatEveHoliday(MyanmarDate myanmarDate){
        CalendarLibs calendarLibs = new CalendarLibs();
        calendarLibs.calGToJ(myanmarDate.getCalYear(),myanmarDate.getCalMonth(),myanmarDate.getCalDay()+1,0,0,0);
        MyanmarDate nMymDate = calendarLibs.j2m(calendarLibs.getJulianDate());
        String mm = smCalendar.myanmarMonthDuplicate()[nMymDate.getMyanmarMonth()];
        String moon = smCalendar.moonStatus()[nMymDate.getMoonStatus()];
        String concatString = "";
        if (mm.equals(smCalendar.myanmarMonthNormal()[7]) && moon.equals(smCalendar.moonStatus()[1])) {
            concatString = smCalendar.myanmarMonthNormal()[7].concat(smCalendar.moonStatus()[1]).concat(smCalendar.numberDigit()[1]);
        } else if (mm.equals(smCalendar.myanmarMonthNormal()[8]) && moon.equals(smCalendar.moonStatus()[1])) {
            concatString = smCalendar.myanmarMonthNormal()[8].concat(smCalendar.moonStatus()[1]).concat(smCalendar.numberDigit()[1]);
        }
        if (!concatString.isEmpty()) {
            int index = Arrays.asList(smCalendar.myanmarDateHolidayMatchLists()).indexOf(concatString);
            if (index>=0){
                return smCalendar.myanmarDateHoliday()[index];
            }
        }
        return "";
    }

    public String getMoonStatusString(MyanmarDate myanmarDate) {
        return smCalendar != null ? smCalendar.moonStatus()[myanmarDate.getMoonStatus()] : "";
    }
    public String getMoonShortString(MyanmarDate myanmarDate) {
        return smCalendar != null ? smCalendar.moonShort()[myanmarDate.getMoonStatus()] : "";
    }
    public String getMoonShortString(int moonStatus) {
        return smCalendar != null ? smCalendar.moonShort()[moonStatus] : "";
    }
    public String getNagahle(MyanmarDate myanmarDate) {
        // Joins the nagahle label and the direction for the date's value with a space.
        return smCalendar != null ? smCalendar.nagaleString().concat(" ").concat(smCalendar.nagaleDirection()[myanmarDate.getNagahleValue()]) : "";
    }

    public String getYatyaza(MyanmarDate myanmarDate) {
        // A negative yatyaza value gives an empty string, and getPyathada treats a negative
        // pyathada the same way.
        return smCalendar != null && myanmarDate.getYatyaza() >= 0 ? smCalendar.yatyarzar()[myanmarDate.getYatyaza()] : "";
    }

    public boolean isRahu(String pyathada) {
        boolean result = false;
        if (smCalendar!=null){
            ArrayList<String> pArray = new ArrayList<>(Arrays.asList(smCalendar.pyathadar()));
            // indexOf finds the first equal entry, so the result is true only when that first
            // match sits at index 2.
            int index = pArray.indexOf(pyathada);
            if (index==2){
                result = true;
            }
        }
        return result;
    }

    public String getPyathada(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getPyathada() >= 0 ? smCalendar.pyathadar()[myanmarDate.getPyathada()] : "";
    }

    public String getYatyotema(MyanmarDate myanmarDate) {
        // This and the similar flag getters return their label only when the flag is exactly 1.
        return smCalendar != null && myanmarDate.getYatyotema()==1 ? smCalendar.yatyotema() : "";
    }

    public String getYatpote(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getYatpote()==1 ? smCalendar.yatpote() : "";
    }

    public String getAmyeittasote(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getAmyeittasote()==1 ? smCalendar.amyeittasote() : "";
    }

    public String getThamanyo(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getThamanyo()==1 ? smCalendar.thamanyo() : "";
    }
    public String getThamarphyu(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getThamaphyu()==1 ? smCalendar.thamarphyu() : "";
    }

    public String getMonthName(int index) {
        // Out-of-range indexes give an empty string instead of an exception.
        return smCalendar != null && smCalendar.monthName().length>index && index >= 0 ? smCalendar.monthName()[index] : "";
    }

    public String getMahayatkyan(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getMahayatkyan()==1 ? smCalendar.mahayatkyan() : "";
    }

    public String getWarameittugyi(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getWarameittugyi()==1 ? smCalendar.warameittugyi() : "";
    }

    public String getWarameittunge(MyanmarDate myanmarDate) {
        return smCalendar != null && myanmarDate.getWarameittunge()==1 ? smCalendar.warameittunge() : "";
    }

    public String getSabbath(MyanmarDate myanmarDate) {
        String result;
        if (smCalendar==null){
            result = "";
        }else {
            boolean isSabEve = isSabbathEve(myanmarDate);
            boolean isSab = isSabbath(myanmarDate);
            // Empty unless one check holds; when both hold, the isSab branch decides.
            result = !isSab && !isSabEve ? "" : isSab ? smCalendar.sabbathEveString() : smCalendar.sabbathString();
        }
        return result;
    }

    public boolean isSabbathEve(MyanmarDate myanmarDate) {
        int md = myanmarDate.getMyanmarMonthDay();
        int mml = myanmarDate.getMyanmarMonthLength();
        return checkSabbathEve(md, mml);
    }

    public boolean isSabbath(MyanmarDate myanmarDate) {
        int md = myanmarDate.getMyanmarMonthDay();
        int mml = myanmarDate.getMyanmarMonthLength();
        return checkSabbath(md, mml);
    }

    /**
     * For a 30-day month the days are 7, 14, 22 and 29; for a 29-day month the last one is 28.
     */
    private boolean checkSabbath(int md, int mml) {
        return md == 7 || md == 14 || md == 22 || md == mml - 1;
    }

    /**
     * Each value is one above the matching value in checkSabbath, e.g. 30 in a 30-day month.
     */
    private boolean checkSabbathEve(int md, int mml) {
        return md == 8 || md == 15 || md == 23 || md == mml;
    }

    public String getMyanmarMonthName(MyanmarDate mymDate) {
        // A watat of 1 picks the duplicate month-name table. This method and the two title getters
        // index smCalendar without a null check, so setShweSetting must have run first.
        int watat = mymDate.getWatat();
        int m = mymDate.getMyanmarMonth();
        return watat == 1 ? smCalendar.myanmarMonthDuplicate()[m] : smCalendar.myanmarMonthNormal()[m];
    }

    public String getTitleBuddishYear() {
        return smCalendar.buddishYearString();
    }

    public String getTitleMyanmarYear() {
        return smCalendar.myanmarYearString();
    }

    public String getWeekDayShort(int index) {
        return smCalendar!=null && smCalendar.weekDayShort().length >index && index>=0 ? smCalendar.weekDayShort()[index] : "";
    }

    public String getWeekDayFull(int index) {
        return smCalendar!=null && smCalendar.weekDayShort().length >index && index>=0 ? smCalendar.weekDayFull()[index] : "";
    }

    public String getMahabote(MyanmarDate mymDate){
        return smCalendar != null ? smCalendar.mahabote()[mymDate.getMahabote()] :"";
    }
    public String getNakhat(MyanmarDate mymDate){
        return smCalendar != null ? smCalendar.nakhat()[mymDate.getNakhat()] :"";
    }
}
