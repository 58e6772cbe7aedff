/*
 * Supplies fixed Myanmar-script text and one typeface through the SMFontStyle and SMCalendarData
 * interfaces, so display code can ask for labels and fonts without knowing where they come from.
 * The typeface is loaded once in the constructor and kept in a field. Every font getter returns
 * that same object, so all views share it. Each array getter builds and returns a new array on
 * every call. The class has no other state, and after construction its methods can be called in
 * any order.
 */
package com.talranex.kzl.talranex.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds no mutable state apart from the typeface field, which is written only once, in the
 * constructor.
 */
public class SMFontZawgyi implements SMFontStyle, SMCalendarData {

    /**
     * Set once in the constructor and never reassigned, so the same Typeface reference is handed
     * to every view that asks for a font.
     */
    private Typeface fntZawgyi;

    /**
     * Reads the font from the app's asset folder when the object is built, so a missing or
     * unreadable asset makes Typeface.createFromAsset fail here rather than when the font is first
     * drawn. Build one instance and reuse it, because each new instance loads the font file again.
     */
    public SMFontZawgyi(Context context) {
        fntZawgyi = Typeface.createFromAsset(context.getAssets(), "fonts/ZawgyiOne.ttf");
    }

    @Override
    public String[] numberDigit() {
        // Ten entries in ascending order, so index n holds the glyph for digit n. A caller can
        // convert a number one decimal digit at a time by looking up each digit's value in this
        // array.
        return new String[]{"၀", "၁", "၂", "၃", "၄", "၅", "၆", "၇", "၈", "၉"};
    }

    @Override
    public String[] weekDayFull() {
        // Seven entries, one per weekday. A new array is made on every call, so a caller that
        // changes the returned array does not change what later callers receive.
        return new String[]{"တနဂၤေႏြ", "တနလၤာ", "အဂၤါ", "ဗုဒၶဟူး", "ၾကာသာပေတး", "ေသာၾကာ", "စေန"};
    }

    @Override
    public String[] weekDayShort() {
        // Also seven entries, but the first two are the same character. Do not use this array for
        // a reverse lookup from label to day, because that lookup cannot tell those two days
        // apart.
        return new String[]{"တ", "တ", "အ", "ဗ", "က", "သ", "စ"};
    }

    @Override
    public String[] monthName() {
        // Twelve entries, one per month of the year. Keep the count at twelve, because month
        // indexes are presumably taken straight from the calendar, and another length would cause
        // out-of-range or shifted lookups.
        return new String[]{"\u1007\u1014\u1039\u1014\u1040\u102b\u101b\u102e",
                "\u1031\u1016\u1031\u1016\u105a\u1040\u102b\u101b\u102e", "\u1019\u1010\u1039",
                "\u1027\u103b\u1015\u102e", "\u1031\u1019", "\u1007\u103c\u1014\u1039",
                "\u1007\u1030\u101c\u102d\u102f\u1004\u1039", "\u1029\u1002\u102f\u1010\u1039",
                "\u1005\u1000\u1039\u1010\u1004\u1039\u1018\u102c",
                "\u1031\u1021\u102c\u1000\u1039\u1010\u102d\u102f\u1018\u102c",
                "\u1014\u102f\u102d\u101d\u1004\u1039\u1018\u102c", "\u1012\u102e\u1007\u1004\u1039\u1018\u102c"};
    }

    @Override
    public String[] yatyarzar() {
        // Two entries, and the first is empty. Index 0 therefore shows as blank text, and only
        // index 1 gives a visible label.
        return new String[]{"", "ရက္ရာဇာ"};
    }

    @Override
    public String[] pyathadar() {
        // Three entries, and index 0 is again empty. Indexes 1 and 2 hold the two visible labels,
        // so valid selectors are 0 to 2.
        return new String[]{"", "\u103b\u1015\u101e\u1012\u102b\u1038", "\u101b\u102c\u101f\u102f"};
    }

    @Override
    public String[] myanmarMonthNormal() {
        // Thirteen entries with an empty first slot, so the twelve named months sit at indexes 1
        // through 12. Index 0 shows as blank text.
        return new String[]{"", "\u1010\u1014\u1039\u1001\u1030\u1038", "\u1000\u1006\u102f\u1014\u1039",
                "\u1014\u101a\u102f\u1014\u1039", "\u1040\u102b\u1006\u102d\u102f",
                "\u1040\u102b\u1031\u1001\u102b\u1004\u1039", "\u1031\u1010\u102c\u1039\u101e\u101c\u1004\u1039\u1038",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u102f\u1014\u1039\u1038",
                "\u1014\u1010\u1039\u1031\u1010\u102c\u1039", "\u103b\u1015\u102c\u101e\u102d\u102f",
                "\u1010\u1015\u102d\u102f\u1094\u1010\u103c\u1032", "\u1010\u1031\u1015\u102b\u1004\u1039\u1038"};
    }

    @Override
    public String[] myanmarMonthDuplicate() {
        // Also thirteen entries, but unlike myanmarMonthNormal the first slot holds text. From
        // index 1 onward the entries match myanmarMonthNormal, except at index 4, which differs.
        // Because the two arrays have the same length, a month index selects the same position in
        // either one.
        return new String[]{"\u1015\u1040\u102b\u1006\u102d\u102f", "\u1010\u1014\u1039\u1001\u1030\u1038",
                "\u1000\u1006\u102f\u1014\u1039", "\u1014\u101a\u102f\u1014\u1039",
                "\u1012\u102f\u1040\u102b\u1006\u102d\u102f", "\u1040\u102b\u1031\u1001\u102b\u1004\u1039",
                "\u1031\u1010\u102c\u1039\u101e\u101c\u1004\u1039\u1038",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u102f\u1014\u1039\u1038",
                "\u1014\u1010\u1039\u1031\u1010\u102c\u1039", "\u103b\u1015\u102c\u101e\u102d\u102f",
                "\u1010\u1015\u102d\u102f\u1094\u1010\u103c\u1032", "\u1010\u1031\u1015\u102b\u1004\u1039\u1038"};
    }

    @Override
    public String[] sortConstantValue() {
        // Nine single-word labels, returned as a new array on each call. Some of them are the same
        // text that yatyarzar, pyathadar and moonStatus return, so a change in one place does not
        // change the others.
        return new String[]{"\u1019\u1030\u101b\u1004\u1039\u1038\u1021\u1010\u102d\u102f\u1004\u1039\u1038",
                "\u1025\u1015\u102f\u101e\u1039", "\u1021\u1016\u102d\u1010\u1039",
                "\u101b\u1000\u1039\u101b\u102c\u1007\u102c", "\u103b\u1015\u101e\u1012\u102b\u1038",
                "\u101b\u102c\u101f\u102f", "\u101c\u103b\u1015\u100a\u1039\u1037", "\u101c\u1000\u103c\u101a\u1039",
                "\u101b\u1036\u102f\u1038\u1015\u102d\u1010\u1039\u101b\u1000\u1039"};
    }

    @Override
    public String[] englishDateHoliday() {
        // Ten entries. The first and last begin with a space, and that space is part of the value,
        // so it affects display width and any comparison against these strings.
        return new String[]{
                " \u108f\u103d\u1005\u1039\u101e\u1005\u1039\u1000\u1030\u1038\u1031\u1014\u1094",
                "\u101c\u103c\u1010\u1039\u101c\u1015\u1039\u1031\u101b\u1038\u1031\u1014\u1037",
                "\u103b\u1015\u100a\u1039\u1031\u1011\u102c\u1004\u1039\u1005\u102f\u1031\u1014\u1037",
                "\u1031\u1010\u102c\u1004\u1039\u101e\u1030\u101c\u101a\u1039\u101e\u1019\u102c\u1038\u1031\u1014\u1037",
                "\u1010\u1015\u1039\u1019\u1031\u1010\u102c\u1039\u1031\u1014\u1037",
                "\u1021\u101c\u102f\u1015\u1039\u101e\u1019\u102c\u1038\u1031\u1014\u1037",
                "\u1021\u102c\u1007\u102c\u1014\u100a\u1039\u1031\u1014\u1037",
                "\u1018\u1000\u1060\u101b\u102e\u1021\u102e\u1038\u1012\u1039",
                "\u1001\u101b\u1010\u1039\u1005\u1019\u107c\u1010\u1039\u1031\u1014\u1037",
                " \u108f\u103d\u1005\u1039\u101e\u1005\u1039\u1000\u1030\u1038 \u1021\u1080\u1000\u102d\u1033\u1031\u1014\u1094"
        };
    }

    @Override
    public String[] myanmarDateHoliday() {
        // Twelve entries. The entries at indexes 2 and 3 are identical, and so are those at
        // indexes 4 and 6. A reverse lookup from label to position therefore cannot tell which
        // index was meant.
        return new String[]{
                "\u1010\u1031\u1015\u102b\u1004\u1039\u1038\u1015\u103c\u1032\u1031\u1010\u102c\u1039",
                "\u1031\u100a\u102c\u1004\u1039\u1031\u101b\u101e\u103c\u1014\u1039\u1038\u1015\u103c\u1032",
                "\u1013\u1019\u107c\u1005\u107e\u1000\u102c\u1031\u1014\u1037",
                "\u1013\u1019\u107c\u1005\u107e\u1000\u102c\u1031\u1014\u1037",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039 \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u1039\u101b\u1000\u1039",
                "\u1021\u1018\u102d\u1013\u1019\u107c\u102c\u1031\u1014\u1037",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039 \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u1039\u101b\u1000\u1039",
                "\u1012\u102e\u1015\u102b\u1040\u101c\u102e",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1010\u102d\u102f\u1004\u1039 \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u1039\u101b\u1000\u1039",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1010\u102d\u102f\u1004\u1039\u1015\u103c\u1032\u1031\u1010\u102c\u1039",
                "\u1021\u1019\u103a\u102d\u1033\u1038\u101e\u102c\u1038\u1031\u1014\u1094",
                "\u1000\u101b\u1004\u1039\u108f\u103d\u1005\u1039\u101e\u1005\u1039\u1000\u1030\u1038"
        };
    }

    @Override
    public String[] moonStatus() {
        // Four entries. The first, second and fourth are also found, at other positions, in
        // sortConstantValue or moonShort, so a text change here does not carry over to those
        // arrays.
        return new String[]{"\u101c\u1006\u1014\u1039\u1038", "\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u101c\u103b\u1015\u100a\u1039\u1037\u1031\u1000\u103a\u102c\u1039", "\u101c\u1000\u103c\u101a\u1039"};
    }

    @Override
    public String[] moonShort() {
        // Four shorter labels in the same count as moonStatus, so one index can pick an entry from
        // either array.
        return new String[]{"\u1006\u1014\u1039\u1038", "\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u1031\u1000\u103a\u102c\u1039", "\u101c\u1000\u103c\u101a\u1039"};
    }

    @Override
    public String[] myanmarDateHolidayMatchLists() {
        // Twelve entries, the same count as myanmarDateHoliday. Several entries end in Myanmar
        // digit characters, which are part of each string and must be matched exactly.
        return new String[]{
                "\u1010\u1031\u1015\u102b\u1004\u1039\u1038\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u1000\u1006\u102f\u1014\u1039\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u1012\u102f\u1040\u102b\u1006\u102d\u102f\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u1040\u102b\u1006\u102d\u102f\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039\u101c\u103b\u1015\u100a\u1039\u1037\u1041",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039\u101c\u103b\u1015\u100a\u1039\u1037\u1031\u1000\u103a\u102c\u1039\u1041",
                "\u101e\u102e\u1010\u1004\u1039\u1038\u1000\u103c\u103a\u1010\u1039\u1041\u1043",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u102f\u1014\u1039\u1038\u101c\u103b\u1015\u100a\u1039\u1037\u1041",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u102f\u1014\u1039\u1038\u101c\u103b\u1015\u100a\u1039\u1037",
                "\u1010\u1014\u1039\u1031\u1006\u102c\u1004\u1039\u1019\u102f\u1014\u1039\u1038\u101c\u103b\u1015\u100a\u1039\u1037\u1031\u1000\u103a\u102c\u1039\u1041\u1040",
                "\u103b\u1015\u102c\u101e\u102d\u102f\u101c\u1006\u1014\u1039\u1038\u1041"
        };
    }

    @Override
    public String nagaleString() {
        // A single fixed string. Unlike the array getters, it returns the same literal on every
        // call, and Java strings cannot be modified.
        return "နဂါးေခါင္း";
    }

    @Override
    public String[] nagaleDirection() {
        // Four entries, one per direction slot. Any index a caller uses must lie between 0 and 3.
        return new String[]{"\u1021\u1031\u1014\u102c\u1000\u1039\u101c\u103d\u100a\u1039\u1037",
                "\u1031\u103b\u1019\u102c\u1000\u1039\u101c\u103d\u100a\u1039\u1037",
                "\u1021\u1031\u101b\u103d\u1095\u101c\u103d\u100a\u1039\u1037",
                "\u1031\u1010\u102c\u1004\u1039\u101c\u103d\u100a\u1039\u1037"};
    }

    @Override
    public String mahayatkyan() {
        return "\u1019\u101f\u102c\u101b\u1000\u1039\u107e\u1000\u1019\u1039\u1038";
    }

    @Override
    public String yatyotema() {
        return "ရက္ယုတ္မာ";
    }

    @Override
    public String warameittunge() {
        return "\u101d\u102b\u101b\u1019\u102d\u1010\u1072\u1033\u1004\u101a\u1039";
    }

    @Override
    public String warameittugyi() {
        return "\u101d\u102b\u101b\u1019\u102d\u1010\u1072\u1033\u1080\u1000\u102e\u1038";
    }

    @Override
    public String yatpote() {
        return "ရက္ပုပ္";
    }

    @Override
    public String thamanyo() {
        return "\u101e\u1019\u102c\u1038\u100a\u102d\u1033";
    }

    @Override
    public String amyeittasote() {
        return "\u1021\u103b\u1019\u102d\u1010\u1072\u1005\u102f\u1010\u1039";
    }

    @Override
    public String thamarphyu() {
        return "သမားျဖဴ";
    }

    @Override
    public String[] thingyan() {
        // Five entries. The last begins with a space, which is kept as part of its text.
        return new String[]{
                "\u101e\u107e\u1000\u1064\u1014\u1039\u1021\u107e\u1000\u102d\u1033",
                "\u101e\u107e\u1000\u1064\u1014\u1039\u1021\u1000\u103a",
                "\u101e\u107e\u1000\u1064\u1014\u1039\u1021\u107e\u1000\u1010\u1039",
                "\u101e\u107e\u1000\u1064\u1014\u1039\u1021\u1010\u1000\u1039",
                " \u103b\u1019\u1014\u1039\u1019\u102c \u108f\u103d\u1005\u1039\u1006\u1014\u1039\u1038\u1010\u1005\u1039\u101b\u1000\u1039"
        };
    }

    @Override
    public String buddishYearString() {
        return "သာသနာႏွစ္";
    }

    @Override
    public String myanmarYearString() {
        return "ျမန္မာႏွစ္";
    }

    @Override
    public String bankHolidayString() {
        return "ရုံးပိတ္ရက္";
    }

    @Override
    public String englishYearTypeString() {
        // A fixed literal with a date written into the text. It takes no arguments and does not
        // change with the current date, so it always shows the same sample value.
        return "\u1021\u1031\u1014\u102c\u1000\u1039\u1010\u102d\u102f\u1004\u1039\u1038\u108f\u103d\u1005\u1039 - \u1041\u104a\u1041\u1042\u104a\u1042\u1040\u1041\u1046";
    }

    @Override
    public String myanmarYearTypeString() {
        // Like englishYearTypeString, a fixed sample with no parameters. Its Myanmar digits are
        // part of the literal and are never computed.
        return "ျမန္မာႏွစ္ - ၁၃၇၈ တန္ခူး လဆန္း ၃";
    }

    @Override
    public String sabbathString() {
        return "ဥပုသ္";
    }

    @Override
    public String sabbathEveString() {
        return "အဖိတ္";
    }

    @Override
    public String[] mahabote() {
        // Seven entries, returned in a new array on each call. Keep the count at seven for any
        // index that selects one of them.
        return new String[]{"ဘဂၤ", "အထြန္း", "ရာဇ", "အဓိပတိ", "မရဏ", "သိုက္", "ပုတိ"};
    }

    @Override
    public String[] nakhat() {
        // Three entries, so valid indexes are 0 to 2.
        return new String[]{"ဘီလူး", "နတ္", "လူ"};
    }

    @Override
    public Typeface fontDayViewDay() {
        // This and every font getter below return the same field, so changing the font for one
        // view slot requires a second Typeface field in this class.
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewDayMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewMonth() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewYear() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewMonthAndYearMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewEnglishDateHoliday() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewMyanmarDateHoliday() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewWeekName() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewBuddishYear() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewNagahle() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewSabbath() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewYatyarzarPyathadaRahu() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontDayViewAstrology() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewDay() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewDayMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewMonthMmWithMoon() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewPublicHoliday() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewMyanmarHoliday() {
        // As with the other font getters, the field set in the constructor is returned directly,
        // without reloading the asset or copying the Typeface.
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewPyathada_Yatyaza() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewRahu() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewYear() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewMonth() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewMonthMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewYearBuddish() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewYearMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontMonthViewWeekDayName() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewYear() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewYearMm() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewYearBuddish() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewMonthName() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewWeekDayTitle() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontYearViewDay() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontHolidayViewHeader() {
        return fntZawgyi;
    }

    @Override
    public Typeface fontHolidayViewName() {
        // The final font getter, which also returns the one Typeface loaded in the constructor. No
        // getter in the class returns null, because the field is assigned before any method can
        // run.
        return fntZawgyi;
    }
}
