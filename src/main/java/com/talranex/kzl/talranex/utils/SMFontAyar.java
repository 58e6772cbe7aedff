/*
 * Supplies the calendar UI with fixed display strings and seven Typefaces loaded from the app's
 * assets, implementing both SMFontStyle and SMCalendarData. The constructor reads every font file
 * once and keeps each in a field, and the font getters only hand back one of those seven objects,
 * with many getters sharing one face. The text methods keep no state. Several string arrays repeat
 * entries from other methods by index, so changing one table can require matching changes in
 * another.
 */
package com.talranex.kzl.talranex.utils;

import android.content.Context;
import android.graphics.Typeface;

public class  SMFontAyar implements SMFontStyle, SMCalendarData {

    /**
     * Returned by nine getters. Together with tfAyarKasone (twelve getters) and tfAyarTakhu
     * (nine), it serves all but four of the thirty-four font getters.
     */
    private Typeface tfAyar;

    /**
     * Each face below comes from its own asset file. Wagaung, Thadingyut, Waso and Nayon each back
     * exactly one getter, so changing one of those files affects a single element.
     */
    private Typeface tfAyarKasone;
    private Typeface tfAyarThadingyut;
    private Typeface tfAyarWagaung;
    private Typeface tfAyarTakhu;
    private Typeface tfAyarWaso;
    private Typeface tfAyarNayon;

    /**
     * Loads all seven faces up front, each with its own context.getAssets() call. No getter
     * touches the Context afterwards, so all asset access happens here. Building a new instance
     * repeats all seven createFromAsset calls, which is a reason to share one instance.
     */
    public SMFontAyar(Context context) {

        this.tfAyar = Typeface.createFromAsset(context.getAssets(), "fonts/Ayar.ttf");

        this.tfAyarKasone = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_kasone.ttf");

        this.tfAyarThadingyut = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_thadingyut.ttf");

        this.tfAyarWagaung = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_wagaung.ttf");

        this.tfAyarTakhu = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_takhu.ttf");

        this.tfAyarWaso = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_wazo.ttf");

        this.tfAyarNayon = Typeface.createFromAsset(context.getAssets(), "fonts/ayar_nayon.ttf");
    }

    @Override
    public String[] numberDigit() {
        return new String[]{ "\u1040", "\u1041", "\u1042", "\u1043", "\u1044", "\u1045", "\u1046", "\u1047", "\u1048", "\u1049" };
    }

    @Override
    public String[] weekDayFull() {
        // Seven entries. Like every array method here, it builds a new array on each call, so a
        // caller can overwrite elements without affecting later calls.
        return new String[] {
            "\u1010\u1014\u1002\u1004\u103a\u1039\u1031\u1014\u103d",
            "\u1010\u1014\u101c\u1004\u103a\u1039\u102c", "\u1021\u1002\u1004\u103a\u1039\u102b",
            "\u1017\u102f\u1012\u1039\u1013\u101f\u1030\u1038",
            "\u103c\u1000\u102c\u101e\u102c\u1015\u1031\u1010\u1038", "\u1031\u101e\u102c\u103c\u1000\u102c",
            "\u1005\u1031\u1014"
        };
    }

    @Override
    public String[] weekDayShort() {
        // Seven one-character entries. Elements 0 and 1 are the same string, so this short form
        // cannot tell those two positions apart, while weekDayFull() can.
        return new String[] { "\u1010", "\u1010", "\u1021", "\u1017", "\u1000", "\u101e", "\u1005" };
    }

    @Override
    public String[] monthName() {
        // Twelve entries for indices 0 to 11. Any other index throws
        // ArrayIndexOutOfBoundsException.
        return new String[]{
            "\u1007\u1014\u103a\u1014\u101d\u102b\u101b\u102e",
            "\u1031\u1016\u1031\u1016\u102c\u103a\u101d\u102b\u101b\u102e", "\u1019\u1010\u103a",
            "\u1027\u103c\u1015\u102e", "\u1031\u1019", "\u1007\u103d\u1014\u103a",
            "\u1007\u1030\u101c\u102f\u102d\u1004\u103a", "\u1029\u1002\u102f\u1010\u103a",
            "\u1005\u1000\u103a\u1010\u1004\u103a\u1018\u102c",
            "\u1031\u1021\u102c\u1000\u103a\u1010\u102d\u102f\u1018\u102c",
            "\u1014\u102f\u102d\u101d\u1004\u103a\u1018\u102c", "\u1012\u102e\u1007\u1004\u103a\u1018\u102c"
        };
    }

    @Override
    public String[] yatyarzar() {
        // Two entries, and only element 1 is non-empty. The same string reappears as
        // sortConstantValue()[3].
        return new String[]{"", "\u101b\u1000\u103a\u101b\u102c\u1007\u102c"};
    }

    @Override
    public String[] pyathadar() {
        // Three entries. Elements 1 and 2 are repeated as sortConstantValue()[4] and [5].
        return new String[]{"", "\u103c\u1015\u103f\u1012\u102b\u1038", "\u101b\u102c\u101f\u102f"};
    }

    @Override
    public String[] myanmarMonthNormal() {
        // Thirteen entries, and element 0 is empty. Compared with myanmarMonthDuplicate(),
        // elements 1 to 3 and 5 to 12 are identical, and only elements 0 and 4 differ.
        return new String[]{
                "", "\u1010\u1014\u103a\u1001\u1030\u1038", "\u1000\u1006\u102f\u1014\u103a",
                "\u1014\u101a\u102f\u1014\u103a", "\u101d\u102b\u1006\u102d\u102f",
                "\u101d\u102b\u1031\u1001\u102b\u1004\u103a", "\u1031\u1010\u102c\u103a\u101e\u101c\u1004\u103a\u1038",
                "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a",
                "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1019\u102f\u1014\u103a\u1038",
                "\u1014\u1010\u103a\u1031\u1010\u102c\u103a", "\u103c\u1015\u102c\u101e\u102d\u102f",
                "\u1010\u1015\u102d\u102f\u1037\u1010\u103d\u1032", "\u1010\u1031\u1015\u102b\u1004\u103a\u1038"
        };
    }

    @Override
    public String[] myanmarMonthDuplicate() {
        // Also thirteen entries, so both month tables take the same indices 0 to 12. Here element
        // 4 is myanmarMonthNormal()[4] with two code points added in front, and element 0 is not
        // empty.
        return new String[]{
                "\u1015\u101d\u102b\u1006\u102d\u102f", "\u1010\u1014\u103a\u1001\u1030\u1038",
                "\u1000\u1006\u102f\u1014\u103a", "\u1014\u101a\u102f\u1014\u103a",
                "\u1012\u102f\u101d\u102b\u1006\u102d\u102f", "\u101d\u102b\u1031\u1001\u102b\u1004\u103a",
                "\u1031\u1010\u102c\u103a\u101e\u101c\u1004\u103a\u1038",
                "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a",
                "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1019\u102f\u1014\u103a\u1038",
                "\u1014\u1010\u103a\u1031\u1010\u102c\u103a", "\u103c\u1015\u102c\u101e\u102d\u102f",
                "\u1010\u1015\u102d\u102f\u1037\u1010\u103d\u1032", "\u1010\u1031\u1015\u102b\u1004\u103a\u1038"
        };
    }

    @Override
    public String[] sortConstantValue() {
        // Nine entries, and all but element 0 copy text from other methods. Element 1 equals
        // sabbathString() and 2 equals sabbathEveString(). Element 3 is yatyarzar()[1], 4 and 5
        // are pyathadar()[1] and [2], 6 and 7 are moonStatus()[1] and [3], and 8 equals
        // bankHolidayString(). If any of those sources is edited without this array, the two no
        // longer match.
        return new String[] {
            "\u1019\u1030\u101b\u1004\u103a\u1038\u1021\u1010\u102d\u102f\u1004\u103a\u1038",
            "\u1025\u1015\u102f\u101e\u103a", "\u1021\u1016\u102d\u1010\u103a",
            "\u101b\u1000\u103a\u101b\u102c\u1007\u102c", "\u103c\u1015\u103f\u1012\u102b\u1038",
            "\u101b\u102c\u101f\u102f", "\u101c\u103c\u1015\u100a\u103a\u1037", "\u101c\u1000\u103d\u101a\u103a",
            "\u101b\u1036\u102f\u1038\u1015\u102d\u1010\u103a\u101b\u1000\u103a"
        };
    }

    @Override
    public String[] englishDateHoliday() {
        // Ten entries, kept apart from myanmarDateHoliday(). Only the last entry contains a space.
        return new String[] {
            "\u1014\u103e\u1005\u103a\u101e\u1005\u103a\u1000\u1030\u1038\u1031\u1014\u1037",
            "\u101c\u103d\u1010\u103a\u101c\u1015\u103a\u1031\u101b\u1038\u1031\u1014\u1037",
            "\u103c\u1015\u100a\u103a\u1031\u1011\u102c\u1004\u103a\u1005\u102f\u1031\u1014\u1037",
            "\u1031\u1010\u102c\u1004\u103a\u101e\u1030\u101c\u101a\u103a\u101e\u1019\u102c\u1038\u1031\u1014\u1037",
            "\u1010\u1015\u103a\u1019\u1031\u1010\u102c\u103a\u1031\u1014\u1037",
            "\u1021\u101c\u102f\u1015\u103a\u101e\u1019\u102c\u1038\u1031\u1014\u1037",
            "\u1021\u102c\u1007\u102c\u1014\u100a\u103a\u1031\u1014\u1037",
            "\u1018\u1000\u1039\u1000\u101b\u102e\u1021\u102e\u1038\u1012\u103a",
            "\u1001\u101b\u1005\u1039\u1005\u1019\u1010\u103a\u1031\u1014\u1037",
            "\u1014\u103e\u1005\u103a\u101e\u1005\u103a\u1000\u1030\u1038 \u1021\u103c\u1000\u102d\u102f\u1031\u1014\u1037"
        };
    }

    @Override
    public String[] myanmarDateHoliday() {
        // Twelve entries, the same length as myanmarDateHolidayMatchLists(). Elements 2 and 3 are
        // identical, and so are elements 4 and 6, so a search by value such as indexOf on this
        // array returns the lower index of each pair.
        return new String[] {
            "\u1010\u1031\u1015\u102b\u1004\u103a\u1038\u1015\u103d\u1032\u1031\u1010\u102c\u103a",
            "\u1031\u100a\u102c\u1004\u103a\u1031\u101b\u101e\u103d\u1014\u103a\u1038\u1015\u103d\u1032",
            "\u1013\u1019\u1039\u1019\u1005\u103c\u1000\u102c\u1031\u1014\u1037",
            "\u1013\u1019\u1039\u1019\u1005\u103c\u1000\u102c\u1031\u1014\u1037",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103d\u103b\u1010\u103a \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u103a\u101b\u1000\u103a",
            "\u1021\u1018\u102d\u1013\u1019\u1039\u1019\u102c\u1031\u1014\u1037",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103d\u103b\u1010\u103a \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u103a\u101b\u1000\u103a",
            "\u1012\u102e\u1015\u102b\u1040\u101c\u102e",
            "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1010\u102d\u102f\u1004\u103a \u101b\u1036\u102f\u1038\u1015\u102d\u1010\u103a\u101b\u1000\u103a",
            "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1010\u102d\u102f\u1004\u103a\u1015\u103d\u1032\u1031\u1010\u102c\u103a",
            "\u1021\u1019\u103b\u102d\u102f\u1038\u101e\u102c\u1038\u1031\u1014\u1037",
            "\u1000\u101b\u1004\u103a\u1014\u103e\u1005\u103a\u101e\u1005\u103a\u1000\u1030\u1038"
        };
    }

    @Override
    public String[] moonStatus() {
        // Four entries. moonShort() uses the same indices, keeping elements 1 and 3 whole and
        // shortening elements 0 and 2.
        return new String[]{"\u101c\u1006\u1014\u103a\u1038", "\u101c\u103c\u1015\u100a\u103a\u1037",
                "\u101c\u103c\u1015\u100a\u103a\u1037\u1031\u1000\u103b\u102c\u103a", "\u101c\u1000\u103d\u101a\u103a"};
    }

    @Override
    public String[] moonShort() {
        // Element 0 is moonStatus()[0] without its first code point, and element 2 is the last
        // five of the eleven code points in moonStatus()[2]. Elements 1 and 3 are unchanged.
        return new String[]{"\u1006\u1014\u103a\u1038", "\u101c\u103c\u1015\u100a\u103a\u1037",
                "\u1031\u1000\u103b\u102c\u103a", "\u101c\u1000\u103d\u101a\u103a"};
    }

    @Override
    public String[] myanmarDateHolidayMatchLists() {
        // Twelve entries composed from other tables. Each begins with a month string from
        // myanmarMonthNormal() or myanmarMonthDuplicate(), all but element 7 continue with a
        // moonStatus() string, and six end in numberDigit() characters. For example, element 0 is
        // myanmarMonthNormal()[12] followed by moonStatus()[1]. Element 7 is
        // myanmarMonthNormal()[7] followed by numberDigit()[1] and [3]. Editing those tables alone
        // breaks this correspondence.
        return new String[] {
            "\u1010\u1031\u1015\u102b\u1004\u103a\u1038\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u1000\u1006\u102f\u1014\u103a\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u1012\u102f\u101d\u102b\u1006\u102d\u102f\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u101d\u102b\u1006\u102d\u102f\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a\u101c\u103c\u1015\u100a\u103a\u1037\u1041",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a\u101c\u103c\u1015\u100a\u103a\u1037\u1031\u1000\u103b\u102c\u103a\u1041",
            "\u101e\u102e\u1010\u1004\u103a\u1038\u1000\u103b\u103d\u1010\u103a\u1041\u1043",
            "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1019\u102f\u1014\u103a\u1038\u101c\u103c\u1015\u100a\u103a\u1037\u1041",
            "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1019\u102f\u1014\u103a\u1038\u101c\u103c\u1015\u100a\u103a\u1037",
            "\u1010\u1014\u103a\u1031\u1006\u102c\u1004\u103a\u1019\u102f\u1014\u103a\u1038\u101c\u103c\u1015\u100a\u103a\u1037\u1031\u1000\u103b\u102c\u103a\u1041\u1040",
            "\u103c\u1015\u102c\u101e\u102d\u102f\u101c\u1006\u1014\u103a\u1038\u1041",
        };
    }

    @Override
    public String nagaleString() {
        return "\u1014\u1002\u102b\u1038\u1031\u1001\u102b\u1004\u103a\u1038";
    }

    @Override
    public String[] nagaleDirection() { //W N E S
        // Four entries that all end in the same five code points and differ only in the part
        // before that ending.
        return new String[]{"\u1021\u1031\u1014\u102c\u1000\u103a\u101c\u103e\u100a\u103a\u1037",
                "\u1031\u103c\u1019\u102c\u1000\u103a\u101c\u103e\u100a\u103a\u1037",
                "\u1021\u1031\u101b\u103e\u1037\u101c\u103e\u100a\u103a\u1037",
                "\u1031\u1010\u102c\u1004\u103a\u101c\u103e\u100a\u103a\u1037"};
    }

    @Override
    public String mahayatkyan() {
        return "\u1019\u101f\u102c\u101b\u1000\u103a\u103c\u1000\u1019\u103a\u1038";
    }

    @Override
    public String yatyotema() {
        return "\u101b\u1000\u103a\u101a\u102f\u1010\u103a\u1019\u102c";
    }

    @Override
    public String warameittunge() {
        // Shares its opening code points with warameittugyi(); the two strings differ only in
        // their last few characters.
        return "\u101d\u102b\u101b\u1019\u102d\u1010\u1039\u1010\u102f\u1004\u101a\u103a";
    }

    @Override
    public String warameittugyi() {
        return "\u101d\u102b\u101b\u1019\u102d\u1010\u1039\u1010\u102f\u103c\u1000\u102e\u1038";
    }

    @Override
    public String yatpote() {
        return "\u101b\u1000\u103a\u1015\u102f\u1015\u103a";
    }

    @Override
    public String thamanyo() {
        // Starts with the same four code points as thamarphyu(), and the endings tell the two
        // apart.
        return "\u101e\u1019\u102c\u1038\u100a\u102d\u102f";
    }

    @Override
    public String amyeittasote() {
        return "\u1021\u103c\u1019\u102d\u1010\u1039\u1010\u1005\u102f\u1010\u103a";
    }

    @Override
    public String thamarphyu() {
        return "\u101e\u1019\u102c\u1038\u103c\u1016\u1030";
    }

    @Override
    public String[] thingyan() {
        // Five entries. The first four share one prefix and a space and differ only in the word
        // after it, while element 4 has a different form.
        return new String[] {
                "\u101e\u103c\u1000\u1085\u1014\u103a \u1021\u103c\u1000\u102d\u102f",
                "\u101e\u103c\u1000\u1085\u1014\u103a \u1021\u1000\u103b",
                "\u101e\u103c\u1000\u1085\u1014\u103a \u1021\u103c\u1000\u1010\u103a",
                "\u101e\u103c\u1000\u1085\u1014\u103a \u1021\u1010\u1000\u103a",
                "\u103c\u1019\u1014\u103a\u1019\u102c \u1014\u103e\u1005\u103a\u1006\u1014\u103a\u1038\u1010\u1005\u103a\u101b\u1000\u103a"
        };
    }

    @Override
    public String buddishYearString() {
        return "\u101e\u102c\u101e\u1014\u102c\u1014\u103e\u1005\u103a";
    }

    @Override
    public String myanmarYearString() {
        return "\u103c\u1019\u1014\u103a\u1019\u102c\u1014\u103e\u1005\u103a";
    }

    @Override
    public String bankHolidayString() {
        // Same text as sortConstantValue()[8], so the two must change together.
        return "\u101b\u1036\u102f\u1038\u1015\u102d\u1010\u103a\u101b\u1000\u103a";
    }

    @Override
    public String englishYearTypeString() {
        // A literal whose part after the dash is a fixed run of numberDigit() characters and
        // slashes. It is not built from any date, so it is the same on every call.
        return "\u1021\u1031\u1014\u102c\u1000\u103a\u1010\u102d\u102f\u1004\u103a\u1038\u1014\u103e\u1005\u103a - \u1041/\u1041\u1042/\u1042\u1040\u1041\u1046";
    }

    @Override
    public String myanmarYearTypeString() {
        // Also a literal: its digit characters come from numberDigit() and are never filled in at
        // run time.
        return "\u103c\u1019\u1014\u103a\u1019\u102c\u1014\u103e\u1005\u103a - \u1041\u1043\u1047\u1048 \u1010\u1014\u103a\u1001\u1030\u1038 \u101c\u1006\u1014\u103a\u1038 \u1043";
    }

    @Override
    public String sabbathString() {
        // Equals sortConstantValue()[1], just as sabbathEveString() equals element 2.
        return "\u1025\u1015\u102f\u101e\u103a";
    }

    @Override
    public String sabbathEveString() {
        return "\u1021\u1016\u102d\u1010\u103a";
    }

    @Override
    public String[] mahabote() {
        // Seven entries, the same count as weekDayFull() and weekDayShort().
        return new String[]{"\u1018\u1002\u1085", "\u1021\u1011\u103d\u1014\u103a\u1038", "\u101b\u102c\u1007",
                "\u1021\u1013\u102d\u1015\u1010\u102d", "\u1019\u101b\u100f", "\u101e\u102d\u102f\u1000\u103a",
                "\u1015\u102f\u1010\u102d"};
    }

    @Override
    public String[] nakhat() {
        // Three entries; any index above 2 throws ArrayIndexOutOfBoundsException.
        return new String[]{"\u1018\u102e\u101c\u1030\u1038", "\u1014\u1010\u103a", "\u101c\u1030"};
    }

    @Override
    public Typeface fontYearViewYear() {
        // The only getter that returns tfAyarWagaung. The font getters do no work beyond returning
        // a field, so calling them repeatedly creates nothing new, and many return the very same
        // Typeface object. To give one element another face, change only that getter's return.
        return tfAyarWagaung;
    }

    @Override
    public Typeface fontYearViewYearMm() {
        return tfAyarTakhu;
    }

    @Override
    public Typeface fontYearViewYearBuddish() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontYearViewMonthName() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontYearViewWeekDayTitle() {
        return tfAyar;
    }
    @Override public Typeface fontYearViewDay() {
        return tfAyar;
    }

    @Override public Typeface fontMonthViewDay() {
        // Month-view day numbers in both calendars, and the Rahu text further down, share
        // tfAyarKasone.
        return tfAyarKasone;
    }
    @Override public Typeface fontMonthViewDayMm() {
        return tfAyarKasone;
    }
    @Override public Typeface fontMonthViewMonthMmWithMoon() {
        // The only getter that returns tfAyarWaso.
        return tfAyarWaso;
    }
    @Override public Typeface fontMonthViewPublicHoliday() {
        return tfAyar;
    }
    @Override public Typeface fontMonthViewMyanmarHoliday() {
        return tfAyar;
    }
    @Override public Typeface fontMonthViewPyathada_Yatyaza() {
        return tfAyar;
    }
    @Override public Typeface fontMonthViewRahu() {
        return tfAyarKasone;
    }
    @Override public Typeface fontMonthViewYear() {
        return tfAyar;
    }
    @Override public Typeface fontMonthViewMonth() {
        return tfAyar;
    }
    @Override public Typeface fontMonthViewMonthMm() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontMonthViewYearBuddish() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontMonthViewYearMm() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontMonthViewWeekDayName() {
        // The only use of tfAyarThadingyut.
        return tfAyarThadingyut;
    }

    @Override public Typeface fontDayViewDay() {
        return tfAyarTakhu;
    }
    @Override public Typeface fontDayViewDayMm() {
        return tfAyar;
    }
    @Override public Typeface fontDayViewMonth() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewYear() {
        return tfAyarKasone;
    }

    @Override public Typeface fontDayViewMonthAndYearMm() {
        // The only getter that returns tfAyarNayon, so that asset serves this one day-view
        // element.
        return tfAyarNayon;
    }

    @Override public Typeface fontDayViewEnglishDateHoliday() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewMyanmarDateHoliday() {
        return tfAyarKasone;
    }

    @Override public Typeface fontDayViewWeekName() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewBuddishYear() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewNagahle() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewSabbath() {
        return tfAyarTakhu;
    }
    @Override public Typeface fontDayViewYatyarzarPyathadaRahu() {
        return tfAyarKasone;
    }
    @Override public Typeface fontDayViewAstrology() {
        return tfAyarKasone;
    }

    @Override public Typeface fontHolidayViewHeader() {
        return tfAyarTakhu;
    }

    @Override public Typeface fontHolidayViewName() {
        // Holiday names share tfAyar with most year-view and month-view body text, while the
        // holiday header uses tfAyarTakhu.
        return tfAyar;
    }
}
