/*
 * Supplies Myanmar-script text for a calendar, plus one typeface for every calendar view. The
 * String-array getters return fixed lists, and callers depend on their positions: digits,
 * weekdays, months and moon phases are looked up by index. Several arrays keep an empty string at
 * index 0. The constructor loads the font once, and every font getter returns that same instance.
 * Each array getter builds a new array on every call.
 */
package com.talranex.kzl.talranex.utils;

import android.content.Context;
import android.graphics.Typeface;

public class SMFontMyanmar3 implements SMFontStyle, SMCalendarData {
    /**
     * Set once in the constructor and returned by every font getter, so all views share this one
     * Typeface.
     */
    private Typeface fntMyanmar3;

    /**
     * Reads the font from the app's assets through the given context and does not keep the
     * context; Typeface.createFromAsset throws a RuntimeException if the asset can't be loaded.
     */
    public SMFontMyanmar3(Context ctx){
        fntMyanmar3 = Typeface.createFromAsset(ctx.getAssets(), "fonts/Myanmar3.ttf");
    }

    /**
     * Ten entries, so digit d is at index d; 2016, for example, maps to entries 2, 0, 1, 6 in
     * turn.
     */
    @Override
    public String[] numberDigit() {
        return new String[]{"၀","၁","၂","၃","၄","၅","၆","၇","၈","၉"};
    }

    /**
     * Same order and count as weekDayShort, so one index gives both forms of a day.
     */
    @Override
    public String[] weekDayFull() {
        return new String[]{"တနင်္ဂနွေ","တနင်္လာ","အင်္ဂါ","ဗုဒ္ဓဟူး","ကြာသာပတေး","သောကြာ","စနေ"};
    }

    /**
     * Entries 0 and 1 are the same letter, so a short name can't be mapped back to a single index.
     */
    @Override
    public String[] weekDayShort() {
        return new String[]{"တ","တ","အ","ဗ","က","သ","စ"};
    }

    @Override
    public String[] monthName() {
        return new String[]{"ဇန်နဝါရီ","ဖေဖေါ်ဝါရီ","မတ်","ဧပြီ","မေ","ဇွန်","ဇူလိုင်","သြဂုတ်","စက်တင်ဘာ","အောက်တိုဘာ","နိုဝင်ဘာ","ဒီဇင်ဘာ"};
    }

    /**
     * Index 0 is empty, so looking up 0 shows nothing; index 1 repeats entry 3 of
     * sortConstantValue.
     */
    @Override
    public String[] yatyarzar() {
        return new String[]{"","ရက်ရာဇာ"};
    }

    /**
     * Index 0 is empty; entries 1 and 2 repeat entries 4 and 5 of sortConstantValue.
     */
    @Override
    public String[] pyathadar() {
        return new String[]{"","ပြဿဒါး","ရာဟု"};
    }

    /**
     * Thirteen entries with index 0 empty, so month numbers 1 to 12 index directly without
     * subtracting one.
     */
    @Override
    public String[] myanmarMonthNormal() {
        return new String[]{"","တန်ခူး","ကဆုန်","နယုန်","ဝါဆို","ဝါခေါင်","တော်သလင်း","သီတင်းကျွတ်","တန်ဆောင်မုန်း","နတ်တော်","ပြာသို","တပို့တွဲ","တပေါင်း"};
    }

    /**
     * Matches myanmarMonthNormal except at indexes 0 and 4, which hold other names.
     */
    @Override
    public String[] myanmarMonthDuplicate() {
        return new String[]{"ပဝါဆို","တန်ခူး","ကဆုန်","နယုန်","ဒုဝါဆို","ဝါခေါင်","တော်သလင်း","သီတင်းကျွတ်","တန်ဆောင်မုန်း","နတ်တော်","ပြာသို","တပို့တွဲ","တပေါင်း"};
    }

    /**
     * Entries 1 to 8 repeat other getters' text: sabbathString, sabbathEveString, yatyarzar()[1],
     * pyathadar()[1] and [2], moonStatus()[1] and [3], bankHolidayString; change both sides
     * together.
     */
    @Override
    public String[] sortConstantValue() {
        return new String[]{"မူရင်းအတိုင်း","ဥပုသ်","အဖိတ်","ရက်ရာဇာ","ပြဿဒါး","ရာဟု","လပြည့်","လကွယ်","ရုံးပိတ်ရက်"};
    }

    @Override
    public String[] englishDateHoliday() {
        return new String[]{"နှစ်သစ်ကူးနေ့","လွတ်လပ်ရေးနေ့","ပြည်ထောင်စုနေ့","တောင်သူလယ်သမားနေ့","တပ်မတော်နေ့","အလုပ်သမားနေ့","အာဇာနည်နေ့","ဘက္ကရီအီးဒ်","ခရတ်စမ္မတ်နေ့","နှစ်သစ်ကူး အကြိုနေ့"
        };
    }

    /**
     * Twelve names, the same count as myanmarDateHolidayMatchLists; indexes 2 and 3 hold one name,
     * and so do 4 and 6.
     */
    @Override
    public String[] myanmarDateHoliday() {
        return new String[]{
                "တပေါင်းပွဲတော်","ညောင်ရေသွန်းပွဲ","ဓမ္မစကြာနေ့","ဓမ္မစကြာနေ့","သီတင်းကျွတ် ရုံးပိတ်ရက်",
                "အဘိဓမ္မာနေ့","သီတင်းကျွတ် ရုံးပိတ်ရက်","ဒီပါဝလီ","တန်ဆောင်တိုင် ရုံးပိတ်ရက်",
                "တန်ဆောင်တိုင်ပွဲတော်","အမျိုးသားနေ့","ကရင်နှစ်သစ်ကူး"
        };
    }

    /**
     * Keys join month names, moonStatus words and numberDigit digits without spaces; the last is
     * myanmarMonthNormal()[10] + moonStatus()[0] + digit 1, the first myanmarMonthNormal()[12] +
     * moonStatus()[1].
     */
    @Override
    public String[] myanmarDateHolidayMatchLists() {
        return new String[]{
                "တပေါင်းလပြည့်",
                "ကဆုန်လပြည့်",
                "ဒုဝါဆိုလပြည့်",
                "ဝါဆိုလပြည့်",
                "သီတင်းကျွတ်လပြည့်၁",
                "သီတင်းကျွတ်လပြည့်",
                "သီတင်းကျွတ်လပြည့်ကျော်၁",
                "သီတင်းကျွတ်၁၃",
                "တန်ဆောင်မုန်းလပြည့်၁",
                "တန်ဆောင်မုန်းလပြည့်",
                "တန်ဆောင်မုန်းလပြည့်ကျော်၁၀",
                "ပြာသိုလဆန်း၁"
        };
    }

    /**
     * Same order as moonShort; entries 1 and 3 are identical in both arrays.
     */
    @Override
    public String[] moonStatus() {
        return new String[]{"လဆန်း","လပြည့်","လပြည့်ကျော်","လကွယ်"};
    }

    @Override
    public String[] moonShort() {
        return new String[]{"ဆန်း","လပြည့်","ကျော်","လကွယ်"};
    }

    @Override
    public String nagaleString() {
        return "နဂါးခေါင်း";
    }

    @Override
    public String[] nagaleDirection() {
        return new String[]{"အနောက်လှည့်","မြောက်လှည့်","အရှေ့လှည့်","တောင်လှည့်"};
    }

    @Override
    public String mahayatkyan() {
        return "မဟာရက်ကြမ်း";
    }

    @Override
    public String yatyotema() {
        return "ရက်ယုတ်မာ";
    }

    @Override
    public String warameittunge() {
        return "ဝါရမိတ္တုငယ်";
    }

    @Override
    public String warameittugyi() {
        return "ဝါရမိတ္တုကြီး";
    }

    @Override
    public String yatpote() {
        return "ရက်ပုပ်";
    }

    @Override
    public String thamanyo() {
        return "သမားညို";
    }

    @Override
    public String amyeittasote() {
        return "အမြိတ္တစုတ်";
    }

    @Override
    public String thamarphyu() {
        return "သမားဖြူ";
    }

    @Override
    public String [] thingyan() {
        return new String[]{"သင်္ကြန်အကြို","သင်္ကြန်အကျ","သင်္ကြန်အကြတ်","သင်္ကြန်အတက်","မြန်မာ နှစ်ဆန်းတစ်ရက်"};
    }

    @Override
    public String buddishYearString() {
        return "သာသနာနှစ်";
    }

    @Override
    public String myanmarYearString() {
        return "မြန်မာနှစ်";
    }

    @Override
    public String bankHolidayString() {
        return "ရုံးပိတ်ရက်";
    }

    /**
     * A fixed sample string with Myanmar numerals; nothing here is computed from a date.
     */
    @Override
    public String englishYearTypeString() {
        return "အနောက်တိုင်းနှစ် - ၁/၁၂/၂၀၁၆";
    }

    @Override
    public String myanmarYearTypeString() {
        return "မြန်မာနှစ်- ၁၃၇၈ တန်ခူး လဆန်း ၃";
    }

    @Override
    public String sabbathString() {
        return "ဥပုသ်";
    }

    @Override
    public String sabbathEveString() {
        return "အဖိတ်";
    }

    @Override
    public String[] mahabote() {
        return new String[]{"ဘင်္ဂ","အထွန်း","ရာဇ","အဓိပတိ","မရဏ","သိုက်","ပုတိ"};
    }

    @Override
    public String[] nakhat() {
        return new String[]{"ဘီလူး","နတ်","လူ"};
    }

    /**
     * This and each later font getter return the same fntMyanmar3 object, so giving one view its
     * own font needs its own field.
     */
    @Override
    public Typeface fontDayViewDay() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewDayMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewMonth() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewYear() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewMonthAndYearMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewEnglishDateHoliday() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewMyanmarDateHoliday() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewWeekName() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewBuddishYear() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewNagahle() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewSabbath() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewYatyarzarPyathadaRahu() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontDayViewAstrology() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewDay() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewDayMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewMonthMmWithMoon() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewPublicHoliday() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewMyanmarHoliday() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewPyathada_Yatyaza() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewRahu() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewYear() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewMonth() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewMonthMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewYearBuddish() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewYearMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontMonthViewWeekDayName() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewYear() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewYearMm() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewYearBuddish() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewMonthName() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewWeekDayTitle() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontYearViewDay() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontHolidayViewHeader() {
        return fntMyanmar3;
    }

    @Override
    public Typeface fontHolidayViewName() {
        return fntMyanmar3;
    }
}
