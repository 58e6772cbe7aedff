/*
 * Draws one calendar day as a full page and turns touches on it into header taps and horizontal
 * swipes. setDate stores the Gregorian date, derives the Myanmar date, weekday and today flag, and
 * raises the repaint flag. onDraw then paints the background, three stacked bands whose heights
 * split the usable height 6.2 : 3.4 : 6.4, and a border frame, and clears the flag. Each band
 * method lays out boxes as fractions of its own rectangle and fills them with talraNex text for
 * the stored myanmarDate. onTouch sends short, still presses on the header to
 * onClickHeaderViewListener and other presses to swipeListener.
 */
package com.talranex.kzl.talranex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talranex.kzl.talranex.R;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;
import com.talranex.kzl.talranex.utils.AppSetting;

import java.util.Calendar;

public class ViewDay extends BaseView {
    /**
     * Drawable ids in Sunday-to-Saturday order, so the 0-based weekDayIndex left by setDate picks
     * the image directly: index 0 is ic_sunday and 6 is ic_saturday.
     */
    private final int[] weekDayAnimals = {R.drawable.ic_sunday, R.drawable.ic_monday, R.drawable.ic_tuesday, R.drawable.ic_wednesday, R.drawable.ic_thursday, R.drawable.ic_friday, R.drawable.ic_saturday};
    /**
     * Both flags are recomputed by setDate. isWeekEnd picks the colour of the frame behind the
     * weekday image, and isTodayDate switches the top band's day number to drawTodayView.
     */
    private boolean isWeekEnd = false, isTodayDate = false;
    /**
     * After setDate this holds Calendar.DAY_OF_WEEK minus one, which gives 0 for Sunday through 6
     * for Saturday.
     */
    private int weekDayIndex = 1;
    private MyanmarDate myanmarDate;
    /**
     * Called from onTouch when a tap lands on the header area, so it must be assigned before the
     * view receives touches.
     */
    public OnClickHeaderViewListener onClickHeaderViewListener;

    public ViewDay(Context context) {
        super(context);
    }

    public ViewDay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting happens only while the repaint flag is set, and never in the layout editor.
        // setDate raises the flag and the end of this block clears it.
        if (!isInEditMode() && isInvalidate()) {
            drawCalendarBody(canvas);
            float top = 0.0f;
            // The usable height (height minus margin) is split into sixteenths: 6.2 for the top
            // band, 3.4 for the middle band and the remaining 6.4 for the bottom band. With height
            // 1000 and margin 10, that is 383.625, 210.375 and 396 pixels.
            float h = (height - margin) * 6.2f / 16.0f;
            // The top band starts at 0, so h serves as both its height and its bottom edge, which
            // is how drawTopView reads its third argument.
            drawTopView(canvas, top, h);
            top += h;
            float mh = (height - margin) * 3.4f / 16.0f;
            // drawMiddleView and drawBottomView take a height rather than a bottom edge, and add
            // it to top themselves.
            drawMiddleView(canvas, top, mh);
            top += mh;
            float bh = (height - margin) - top;
            drawBottomView(canvas, top, bh);
            // The border is drawn after all bands so that no band fill covers it. Its colour
            // follows the day's weekday colour.
            drawBorderFrame(canvas, getWeekDayColorValue(currentYear, currentMonth, currentDay), 2);
            // Until setDate raises the flag again, later onDraw calls skip all of the drawing
            // above.
            setInvalidate(false);
        }
    }

    public void setDate(int year, int month, int day) {
        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;
        // Clearing resets every field, so the calendar holds only this date, with no time of day
        // carried over from an earlier call.
        this.calendar.clear();
        this.calendar.set(currentYear, currentMonth, currentDay);
        // The Myanmar date is built from the fields read back from the calendar. Month is 0-based,
        // as in java.util.Calendar.
        myanmarDate = talraNex.getMyanmarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY). The weekend test needs this 1-based
        // value, so the decrement to a 0-based index comes after it.
        weekDayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        isWeekEnd = weekDayIndex == Calendar.SUNDAY || weekDayIndex == Calendar.SATURDAY;
        isTodayDate = isTodayDate(currentYear, currentMonth, currentDay);
        weekDayIndex -= 1;
        // Raising the flag lets the next onDraw repaint. Every band reads the myanmarDate set
        // above.
        setInvalidate(true);
    }

    /**
     * Fills the full height between the side margins with the theme background, before any band is
     * drawn over it.
     */
    private void drawCalendarBody(Canvas canvas) {
        paint.setColor(shweTheme.getBackgroundCalendarColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(margin, 0, width - margin, height, paint);
    }

    /**
     * Lays out the top band: four small labels in the corners, a large day-number square in the
     * middle and four astrology labels around that square. Text size scales with each box's
     * height, using factor 0.64, or 0.74 for the AYAR and ENGLISH languages.
     */
    void drawTopView(Canvas canvas, float top, float bottom) {
        RectF rectF = new RectF(margin, top, width - margin, bottom);
        int lightGrayColor = Color.parseColor("#8e8e93");
        // padding is 5% of the band height, h is the corner-row height (4/16 of the band) and endX
        // limits the corner boxes to half the width. For a 400 px band this gives padding 20,
        // childPadding 100 and h 100.
        float padding = rectF.height() * 0.05f;
        float childPadding = 5 * padding;
        float h = 4 * rectF.height() / 16.0f;
        float endX = 8 * rectF.width() / 16.0f;
        float fsize = 0.64f;
        if (talraNex.getLanguage() == AppSetting.LANGUAGE.AYAR || talraNex.getLanguage() == AppSetting.LANGUAGE.ENGLISH) {
            fsize = 0.74f;
        }

        RectF rf = new RectF(padding, padding, endX, h);
        textPaint.setTypeface(smFontStyle.fontDayViewEnglishDateHoliday());
        textPaint.setColor(lightGrayColor);
        textPaint.setTextSize(rf.height() * fsize);
        // In these calls the flag is true for boxes on the left side and false for boxes on the
        // right.
        drawStringLeftOrRightPosition(canvas, talraNex.getHolidayEnglishDate(myanmarDate), rf, textPaint, true);

        RectF rmf = new RectF(width - endX, padding, width - padding, h);
        textPaint.setTypeface(smFontStyle.fontDayViewMyanmarDateHoliday());
        textPaint.setColor(lightGrayColor);
        textPaint.setTextSize(rmf.height() * fsize);
        String holiday = talraNex.getHolidayMyanmarDate(myanmarDate);
        // When there is no Myanmar holiday text and the month is April (Calendar.APRIL, 0-based
        // month 3), the Thingyan day string for this date is shown in its place.
        if(holiday.isEmpty() && currentMonth==Calendar.APRIL){
            holiday = talraNex.getThingyanDay(myanmarDate.getCalendarDateString());
        }
        drawStringLeftOrRightPosition(canvas, holiday, rmf, textPaint, false);

        // The bottom corner row sits h above the band's bottom, inset 2.5 paddings from the side
        // edges. The year goes on the left and the month name on the right.
        RectF lyear = new RectF(padding * 2.5f, bottom - h, endX, bottom - padding);
        textPaint.setTypeface(smFontStyle.fontDayViewYear());
        textPaint.setColor(lightGrayColor);
        textPaint.setTextSize(lyear.height() * fsize);
        drawStringLeftOrRightPosition(canvas, talraNex.convertDigitEnglishToMyanmar(currentYear), lyear, textPaint, true);

        RectF rmonth = new RectF(width - endX, bottom - h, width - 2.5f * padding, bottom - padding);
        textPaint.setTypeface(smFontStyle.fontDayViewMonth());
        textPaint.setColor(lightGrayColor);
        textPaint.setTextSize(rmonth.height() * fsize);
        drawStringLeftOrRightPosition(canvas, talraNex.getMonthName(currentMonth), rmonth, textPaint, false);

        // The day square is 60% of the band height and centred, then pushed down by 0.4 × pmd (6%
        // of the height). For a 400 px band starting at 0, the side is 240 and the top is 200 -
        // 120 + 24 = 104.
        float pmd = rectF.height() * 0.15f;
        float cSize = rectF.height() * 0.6f;
        float cLeft = rectF.centerX() - cSize * 0.5f;
        float cTop = rectF.centerY() - cSize * 0.5f + pmd * 0.4f;
        RectF day = new RectF(cLeft, cTop, cLeft + cSize, cTop + cSize);
        // The day square is stored in the shared rectFHeader field as the header area.
        rectFHeader = day;

        String smyanmarDay = talraNex.convertDigitEnglishToMyanmar(currentDay);
        // Today's date is drawn by drawTodayView. Other days get the plain number in the weekday
        // colour at half the square's height.
        if(isTodayDate){
            drawTodayView(canvas,day,smyanmarDay,false,smFontStyle.fontDayViewDay());
        }
        else{
            textPaint.setTypeface(smFontStyle.fontDayViewDay());
            textPaint.setColor(getWeekDayColorValue(currentYear, currentMonth, currentDay));
            textPaint.setTextSize(day.height() * 0.5f);
            drawStringPaint(canvas, smyanmarDay, day, textPaint);
        }

        float pd = rectF.height() * 0.10f;
        // pd is the gap next to the day square (10% of the band height). Each side box takes 84%
        // of the width left of the square after that gap. This first box sits left of the square,
        // with its top 1.35 box heights above the square's centre.
        float na_width = (day.left - pd) * 0.84f;
        float na_height = h * 0.85f;
        cLeft = cLeft - pd - na_width;
        cTop = day.centerY() - na_height * 1.35f;
        RectF yatyarzar = new RectF(cLeft, cTop, cLeft + na_width, cTop + na_height);
        textPaint.setTypeface(smFontStyle.fontDayViewYatyarzarPyathadaRahu());
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(yatyarzar.height() * (0.8f * fsize));
        drawStringLeftOrRightPosition(canvas, talraNex.getWarameittunge(myanmarDate), yatyarzar, textPaint, false);

        textPaint.setTypeface(smFontStyle.fontDayViewBuddishYear());
        textPaint.setTextSize(yatyarzar.height() * (0.8f * fsize));
        // The nakhat box starts 2.5% of centerY below the band's centre and spans from
        // childPadding to pd + na_width.
        RectF nakhat = new RectF(childPadding, rectF.centerY() + rectF.centerY() * 0.025f, pd + na_width, rectF.centerY() + rectF.centerY() * 0.025f + na_height);
        drawStringPaint(canvas, talraNex.getNakhat(myanmarDate), nakhat, textPaint);


        textPaint.setTextSize(yatyarzar.height() * (0.8f * fsize));
        // The right-hand boxes mirror the left ones and begin pd right of the day square. Mahabote
        // is level with nakhat, and warameittugyi reuses cTop so it is level with warameittunge.
        cLeft = day.right + pd;
        RectF rmahabote = new RectF(cLeft, nakhat.top, rectF.right - childPadding, nakhat.top + na_height);
        drawStringPaint(canvas, talraNex.getMahabote(myanmarDate), rmahabote, textPaint);

        textPaint.setTypeface(smFontStyle.fontDayViewYatyarzarPyathadaRahu());
        textPaint.setTextSize(yatyarzar.height() * (0.8f * fsize));
        RectF yatyarzari = new RectF(cLeft, cTop, cLeft + na_width, cTop + na_height);
        drawStringLeftOrRightPosition(canvas, talraNex.getWarameittugyi(myanmarDate), yatyarzari, textPaint, true);
    }


    /**
     * Paints the middle band in the day's weekday colour, then a weekday-image frame on the left
     * and white or yellow text boxes to its right. The third argument is the band's height, and
     * the gaps derive from pmd, which is 21 px for a 210 px band.
     */
    void drawMiddleView(Canvas canvas, float top, float bottom) {
        RectF rectF = new RectF(margin, top, width - margin, top + bottom);
        paint.setColor(getWeekDayColorValue(currentYear, currentMonth, currentDay));
        canvas.drawRect(rectF, paint);

        float pmd = rectF.height() * 0.10f;//the border space between child views
        // Text size is 0.6 of each box's height, or 0.74 for the AYAR and ENGLISH languages.
        float fsize = 0.6f;
        if (talraNex.getLanguage() == AppSetting.LANGUAGE.AYAR || talraNex.getLanguage() == AppSetting.LANGUAGE.ENGLISH) {
            fsize = 0.74f;
        }
        // The image frame is inset 2 px from the band's left, top and bottom edges. weekDayWidth
        // (4.4/16 of the band width) is used as its right coordinate.
        float left = rectF.left + 2, tpp = rectF.top + 2;
        float btmm = rectF.bottom - 2;
        float weekDayWidth = rectF.width() * 4.4f / 16.0f;
        RectF weekDayImageFrame = new RectF(left, tpp, weekDayWidth, btmm);
        // The frame colour depends only on whether the day falls on a weekend, unlike the band's
        // per-date colour.
        paint.setColor(getWeekDayColorValue(isWeekEnd));
        canvas.drawRect(weekDayImageFrame, paint);

        // The image for weekDayIndex is requested at the frame's size, then centred using the
        // bitmap's actual width and height.
        Bitmap bitmap = getWeekDayAnimal(weekDayAnimals, weekDayIndex, weekDayImageFrame.width(), weekDayImageFrame.height());
        canvas.drawBitmap(bitmap, weekDayImageFrame.centerX() - bitmap.getWidth() * 0.5f, weekDayImageFrame.centerY() - bitmap.getHeight() * 0.5f, paint);


        float spRightWeekName = rectF.width() * 8.3f / 16.0f;
        float sbtmWeekName = weekDayImageFrame.height() * 8.0f / 16.0f;
        // The weekday name takes the upper half of the frame height. It starts pmd right of the
        // frame and ends 8.3/16 of the band width past the frame's width.
        RectF r_weekName = new RectF(weekDayImageFrame.right + pmd, top + pmd, weekDayImageFrame.width() + spRightWeekName, weekDayImageFrame.top + sbtmWeekName);
        textPaint.setTypeface(smFontStyle.fontDayViewWeekName());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(r_weekName.height() * fsize);
        drawStringLeftOrRightPosition(canvas, talraNex.getWeekDayFull(weekDayIndex), r_weekName, textPaint, true);

        // The nagahle box sits pmd above the band's bottom. Its height comes from 84% of the name
        // box's share, and its width from 90% of spRightWeekName less pmd.
        float nagahle_top = sbtmWeekName * 0.84f;
        float nagahle_left = spRightWeekName * 0.90f;
        RectF nagahle = new RectF(r_weekName.left, rectF.bottom - nagahle_top, r_weekName.left + nagahle_left - pmd, rectF.bottom - pmd);
        textPaint.setTypeface(smFontStyle.fontDayViewNagahle());
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextSize(nagahle.height() * fsize);
        drawStringLeftOrRightPosition(canvas, talraNex.getNagahle(myanmarDate), nagahle, textPaint, true);


        // The Buddhist year box sits in the top-right corner, 2.5/16 of the band width wide and
        // pmd in from the right edge, with right-aligned text.
        float rightMyanmar = rectF.width() * 2.5f / 16.0f;
        float topMyanmar = nagahle_top * 1.16f;

        RectF myms = new RectF(rectF.width() - rightMyanmar - pmd, pmd * 1.5f + top, rectF.right - rightMyanmar - pmd + rightMyanmar, rectF.top + topMyanmar);
        textPaint.setTypeface(smFontStyle.fontDayViewBuddishYear());
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextSize(myms.height() * fsize);
        drawStringLeftOrRightPosition(canvas, talraNex.convertDigitEnglishToMyanmar(myanmarDate.getBuddhismYear()), myms, textPaint, false);


        // The sabbath box covers the right 24% of the width and the lower 42% (8/16 × 0.84) of the
        // band height, inset pmd from the right and bottom. Its text is slightly smaller, at 0.9 ×
        // fsize.
        float sabbath_width = rectF.width() * 0.24f;
        float sabbath_height = rectF.height() * 8 / 16.0f * 0.84f;

        RectF sabbath = new RectF(rectF.left + rectF.width() - sabbath_width, rectF.bottom - sabbath_height, rectF.right - pmd, rectF.bottom - pmd);
        textPaint.setTypeface(smFontStyle.fontDayViewSabbath());
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextSize(sabbath.height() * (0.9f * fsize));
        drawStringLeftOrRightPosition(canvas, talraNex.getSabbath(myanmarDate), sabbath, textPaint, false);
    }


    /**
     * Lays out the bottom band: a heading strip, a centred circle or moon image, labels above,
     * below and on both sides of it, and four corner labels. The third argument is the band's
     * height. sp (2.5% of the width) is the outer inset, and smd (28% of the height) is the strip
     * height.
     */
    void drawBottomView(Canvas canvas, float top, float bottom) {
        RectF rectF = new RectF(margin, top, width - margin, top + bottom);
        float sp = rectF.width() * 0.025f;
        float smd = bottom * 0.28f;
        RectF apps_r = new RectF(rectF.left + sp, rectF.top + sp, rectF.right - sp, rectF.top + smd);

        textPaint.setTypeface(smFontStyle.fontDayViewMonthAndYearMm());
        textPaint.setColor(shweTheme.getTextDayRedColor());
        textPaint.setTextSize(apps_r.height() * 0.54f);
        String createDatestring =  talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarYear()).concat(" - ")
                .concat(talraNex.getMyanmarMonthName(myanmarDate)).concat(" ")
                .concat(talraNex.getMoonStatusString(myanmarDate));
        drawStringPaint(canvas,createDatestring, apps_r, textPaint);


        // The circle's side is 40% of the height below the strip plus sp, and tp centres it
        // vertically in the space under the strip. For a 396 px band and 980 px width, smd is
        // 110.88, sp is 24.5 and the side is about 123.85.
        float side = (rectF.height() - smd + sp) * 0.4f;
        float lp = rectF.left + rectF.width() * 0.5f - side * 0.5f;
        float tp = (rectF.bottom - apps_r.bottom) * 0.5f - side * 0.5f;
        RectF mymDay = new RectF(lp, apps_r.bottom + tp, lp + side, apps_r.bottom + tp + side);


        // Moon statuses 1 and 3 draw the bitmap from getMoonImage in place of the circle. Every
        // other status draws a filled circle in the weekday colour, with the Myanmar day number in
        // white.
        switch (myanmarDate.getMoonStatus()) {
            case 1:
            case 3:
                Bitmap bitmap = getMoonImage(myanmarDate.getMoonStatus(), mymDay.width(), mymDay.height());
                canvas.drawBitmap(bitmap, mymDay.centerX() - bitmap.getWidth() * 0.5f, mymDay.centerY() - bitmap.getHeight() * 0.5f, paint);
                break;

            default:
                paint.setColor(getWeekDayColorValue(currentYear, currentMonth, currentDay));
                canvas.drawCircle(mymDay.centerX(), mymDay.centerY(), mymDay.width() * 0.5f, paint);
                textPaint.setTypeface(smFontStyle.fontDayViewDayMm());
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(mymDay.height() * 0.5f);
                drawStringPaint(canvas, talraNex.convertDigitEnglishToMyanmar(myanmarDate.getMyanmarDay()), mymDay, textPaint);
                break;
        }


        float hd = (rectF.bottom - mymDay.bottom) * 0.1f;//vertical gap for yatyotema and mahayatkyan
        // hs, 70% of the space under the circle, is both the label's height and how far the label
        // reaches past the circle on each side.
        float hs = (rectF.bottom - mymDay.bottom) * 0.7f;

        //Mahayatkay and yatyotema
        RectF mahayatkyan = new RectF(lp - hs, mymDay.bottom + hd, lp + side + hs, mymDay.bottom + hd + hs);
        textPaint.setTypeface(smFontStyle.fontDayViewAstrology());
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(mahayatkyan.height() * 0.57f);
        drawStringPaint(canvas, talraNex.getMahayatkyan(myanmarDate), mahayatkyan, textPaint);

        // The label above the circle keeps the same left and right edges, but takes its gap and
        // height from the space between the strip and the circle.
        hd = (mymDay.top - apps_r.bottom) * 0.1f;
        hs = (mymDay.top - apps_r.bottom) * 0.7f;

        RectF yatyotema = new RectF(mahayatkyan.left, mymDay.top - hs - hd, mahayatkyan.right, mymDay.top - hd);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(yatyotema.height() * 0.57f);
        drawStringPaint(canvas, talraNex.getYatyotema(myanmarDate), yatyotema, textPaint);

        // Four times the upper gap, which is 40% of that space, becomes the horizontal gap between
        // the circle and the side labels.
        hd *= 4;

        //Thamaryo and Thamanyo
        hs = smd * 0.65f;
        // Each side label is 35% of the strip width and 0.65 × smd high, centred on the circle's
        // middle. The left one is right-aligned toward the circle and the right one is
        // left-aligned.
        side = apps_r.width() * 0.35f;
        lp = mymDay.left - hd - side;
        tp = mymDay.centerY() - hs * 0.5f;
        RectF thamanyo = new RectF(lp, tp, lp + side, tp + hs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(thamanyo.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getThamanyo(myanmarDate), thamanyo, textPaint, false);


        lp = mymDay.right + hd;
        RectF thamaryo = new RectF(lp, tp, lp + side, tp + hs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(thamaryo.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getThamarphyu(myanmarDate), thamaryo, textPaint, true);


        //yatpote and amyittasote
        smd *= 0.75f;
        // The corner rows use three quarters of the strip height (smd was just scaled by 0.75) and
        // 40% of the strip width, pulled in by hd, which is 10% of that width.
        side = apps_r.width() * 0.4f;
        hd = side * 0.1f;//make little smaller for size
        RectF yatpote = new RectF(apps_r.left + hd, apps_r.bottom + sp, side - hd, apps_r.bottom + smd + sp);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(yatpote.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getYatpote(myanmarDate), yatpote, textPaint, true);


        RectF amyittasote = new RectF(apps_r.right - side + sp + hd, yatpote.top, apps_r.right - hd, yatpote.bottom);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(amyittasote.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getAmyeittasote(myanmarDate), amyittasote, textPaint, false);


        //yatyaza and pyathada
        float tp_yp = rectF.bottom - sp - smd;
        RectF yatyaza = new RectF(apps_r.left, tp_yp, side, tp_yp + smd);
        textPaint.setTypeface(smFontStyle.fontDayViewYatyarzarPyathadaRahu());
        textPaint.setColor(Color.parseColor("#E65100"));
        textPaint.setTextSize(yatyaza.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getYatyaza(myanmarDate), yatyaza, textPaint, true);


        RectF pyathada = new RectF(rectF.right - side, tp_yp, rectF.right - sp, tp_yp + smd);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(pyathada.height() * 0.57f);
        drawStringLeftOrRightPosition(canvas, talraNex.getPyathada(myanmarDate), pyathada, textPaint, false);
    }

    /**
     * A press counts as a tap when it lasts less than MAX_CLICK_DURATION and moves less than
     * MAX_CLICK_DISTANCE. A tap on the header area (getIndexHeaderView above 0) vibrates and
     * passes talraNex's current year to onClickHeaderViewListener. Any other press is a swipe,
     * judged only by horizontal direction, and an unchanged x fires nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressStartTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                x2 = event.getX();
                y2 = event.getY();
                // Every release, whether tap or swipe, throws if swipeListener is unset, so it
                // must be assigned before the view receives touches.
                if (swipeListener == null) {
                    throw new RuntimeException("Need to implements OnTouchYearViewListener at " + ViewYear.class.toString());
                }

                if (pressDuration < MAX_CLICK_DURATION && distance(pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                    final int result = getIndexHeaderView((int) event.getX(), (int) event.getY());
                    if (result > 0) {
                        vibrator.vibrate(VIBRATE_RATE);
                        onClickHeaderViewListener.onClickHeaderView(v, talraNex.getCurrentYear());
                    }

                } else {
                    if (pressedX < x2) {// left-to-right swipe
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onSwipeLeftToRightListener(v);
                    } else if (pressedX > x2) {
                        vibrator.vibrate(VIBRATE_RATE);
                        swipeListener.onSwipeRightToLeftListener(v);
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires for this listener to receive
        // the matching ACTION_UP.
        return true;
    }
}
