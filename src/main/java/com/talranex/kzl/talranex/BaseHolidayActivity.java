/*
 * Builds the list of notable days for one month, or only the public holidays for a whole year, and
 * shows it in a RecyclerView. The shared TalraNex converts each Gregorian day to a
 * MyanmarDate. Every non-empty holiday or day-name string is merged into one PublicHolidayEvent
 * per day, which carries a boolean flag per category. The finished list is sorted by the chosen
 * SortType and handed to the adapter. Callers set isYearlyHoliday, tempYear and tempMonth, and
 * call initToolbar and initRecyclerView, before loadPublicHolidays, because the load touches the
 * progress bar, the adapter and the RecyclerView.
 */
package com.talranex.kzl.talranex;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talranex.kzl.talranex.adapters.PublicHolidayAdapter;
import com.talranex.kzl.talranex.adapters.PublicHolidayEvent;
import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.mymcalendarlibs.MyanmarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

abstract class BaseHolidayActivity extends BaseAdmobActivity {

    PublicHolidayAdapter mAdapter;
    RecyclerView mRecyclerView;

    /**
     * When true, only public holidays are gathered, for all twelve months of tempYear. Otherwise a
     * single month is gathered with every day category.
     */
    boolean isYearlyHoliday = false;
    /**
     * Year and zero-based Calendar month to show. Both are -1 until a caller sets them, and they
     * are also compared with today to decide the reordering.
     */
    int tempYear = -1, tempMonth = -1;
    /**
     * Working list filled by setDataToArray. loadCompleted may replace it with a reordered copy,
     * so the adapter is refreshed through setInvalidateData rather than through the list passed at
     * construction.
     */
    ArrayList<PublicHolidayEvent> pHolidayData = new ArrayList<>();
    PublicHolidayEvent.SortType sortType = PublicHolidayEvent.SortType.DEFAULT;

    void initRecyclerView() {
        mRecyclerView = findViewById(R.id.pRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PublicHolidayAdapter(this, pHolidayData);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Clears earlier results and records the sort type for loadCompleted. It shows the progress
     * bar and fills the list synchronously; the final month's call ends in loadCompleted, which
     * hides the bar again.
     */
    void loadPublicHolidays(PublicHolidayEvent.SortType sortType) {
        pHolidayData.clear();
        this.sortType = sortType;
        changeStateProgressBar(true);
        if (isYearlyHoliday) {
            initPublicHolidayData(tempYear);
        } else {
            initPublicHolidayData(tempYear, tempMonth, true);
        }
    }

    /**
     * Runs once per load, after the last month. It sorts, moves today to the front when the
     * current month is shown, and sets the info icons, then refreshes the adapter and scrolls to
     * the top.
     */
    void loadCompleted() {
        this.pHolidayData = changeListBySortType(this.sortType, this.pHolidayData);
        changeStateProgressBar(false);
        mAdapter.setInvalidateData(this.pHolidayData);
        mRecyclerView.scrollToPosition(0);
    }

    private void changeStateProgressBar(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.INVISIBLE;
        progressBarView.setVisibility(visibility);
    }

    /**
     * Only month 11 passes isCompleted, so all twelve months accumulate into one list and
     * loadCompleted runs just once, at the end.
     */
    void initPublicHolidayData(int year) {
        for (int vMonth = 0; vMonth < 12; vMonth++) {
            initPublicHolidayData(year, vMonth, vMonth == 11);
        }
    }

    void initPublicHolidayData(int year, int month, boolean isCompleted) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // daysInMonth is the length of the requested month, for example 29 for a leap-year February,
        // and bounds the day loop.
        int vDay, vYear, vMonth, daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String vHoliday, title;
        PublicHolidayEvent.SortType sType;
        // Walks day 1 through daysInMonth. Each day's Myanmar date string becomes the title that
        // merges all of that day's entries into one event.
        do {
            vYear = calendar.get(Calendar.YEAR);
            vMonth = calendar.get(Calendar.MONTH);
            vDay = calendar.get(Calendar.DAY_OF_MONTH);
            MyanmarDate myanmarDate = talraNex.getMyanmarDate(vYear, vMonth, vDay);
            title = myanmarDate.getCalendarDateString();

            // A public holiday may yield up to three strings: the English name, the Myanmar name
            // and the Thingyan day. Empty ones are dropped by setDataToArray, and every non-empty
            // one flags the day PUBLICHOLIDAY.
            if (talraNex.isPublicHoliday(myanmarDate)) {
                vHoliday = talraNex.getHolidayEnglishDate(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.PUBLICHOLIDAY, false);

                vHoliday = talraNex.getHolidayMyanmarDate(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.PUBLICHOLIDAY, false);

                vHoliday = talraNex.getThingyanDay(myanmarDate.getCalendarDateString());
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.PUBLICHOLIDAY, false);
            }

            // Sabbath, astrological and moon-phase entries are collected only in monthly mode.
            if (!isYearlyHoliday) {
                vHoliday = talraNex.getSabbath(myanmarDate);
                sType = PublicHolidayEvent.SortType.SABBATH;

                if (!vHoliday.isEmpty()) {
                    // A non-empty sabbath string is flagged SABBATH, unless isSabbath reports
                    // true, in which case it is flagged SABBATHEVE.
                    if (talraNex.isSabbath(myanmarDate)) {
                        sType = PublicHolidayEvent.SortType.SABBATHEVE;
                    }
                    setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(), sType, false);
                }

                vHoliday = talraNex.getYatyaza(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.YATYARZA, false);


                vHoliday = talraNex.getPyathada(myanmarDate);
                if (!vHoliday.isEmpty()) {
                    // The pyathada text itself decides whether the entry is flagged RAHU or
                    // PYATHADA.
                    if (talraNex.isRahu(vHoliday)) {
                        sType = PublicHolidayEvent.SortType.RAHU;
                    } else {
                        sType = PublicHolidayEvent.SortType.PYATHADA;
                    }
                    setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(), sType, false);
                }

                // These day names pass isOther as true, so they add text to the day without
                // setting any flag, and no sort type singles them out.
                vHoliday = talraNex.getYatpote(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getYatyotema(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getMahayatkyan(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getAmyeittasote(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getWarameittugyi(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getWarameittunge(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getThamarphyu(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                vHoliday = talraNex.getThamanyo(myanmarDate);
                setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(),
                        PublicHolidayEvent.SortType.DEFAULT, true);

                // Only statuses 1 and 3 produce an entry, flagged FULLMOON and NEWMOON
                // respectively. The text is the Myanmar month name, a space, then the moon status
                // string.
                int moonStatus = myanmarDate.getMoonStatus();
                if (moonStatus == 1 || moonStatus == 3) {
                    String moonStatusString = talraNex.getMoonStatusString(myanmarDate);
                    String myanmarMonthName =  talraNex.getMyanmarMonthName(myanmarDate);
                    vHoliday = myanmarMonthName.concat(" ").concat(moonStatusString);

                    if(moonStatus == 1) sType = PublicHolidayEvent.SortType.FULLMOON;
                    else sType = PublicHolidayEvent.SortType.NEWMOON;
                    setDataToArray(title, vHoliday, vYear, vMonth, vDay, calendar.getTimeInMillis(), sType, false);
                }

            }
            // Advances by setting the next day. After the last day the lenient Calendar rolls into
            // the next month, but vDay then exceeds daysInMonth, so the loop stops.
            calendar.set(vYear, vMonth, ++vDay);


        } while (vDay <= daysInMonth);
        // Only the final call of a load passes true, so sorting waits until the list is complete.
        if (isCompleted) {
            loadCompleted();
        }
    }

    /**
     * Sorts in place with the comparator for the sort type. It reorders around today only when
     * tempYear and tempMonth equal the first two values returned by Utils.getTodayDate.
     */
    private ArrayList<PublicHolidayEvent> changeListBySortType(PublicHolidayEvent.SortType sortType, ArrayList<PublicHolidayEvent> pHolidayData) {
        int[] vToday = Utils.getTodayDate();
        int tYear = vToday[0];
        int tMonth = vToday[1];
        switch (sortType) {
            case DEFAULT:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByDefault);
                break;
            case PUBLICHOLIDAY:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByPublicHoliday);
                break;
            case YATYARZA:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByYatyarza);
                break;
            case PYATHADA:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByPyathada);
                break;
            case SABBATH:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortBySabbath);
                break;
            case SABBATHEVE:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortBySabbathEve);
                break;
            case RAHU:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByRahu);
                break;
            case NEWMOON:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByNewMoon);
                break;
            case FULLMOON:
                Collections.sort(pHolidayData, PublicHolidayEvent.SortByFullMoon);
                break;
            default:
                break;
        }
        return changeShowIconVisible((tempYear == tYear && tempMonth == tMonth) ? reArrangeForToday(pHolidayData) : pHolidayData);
    }

    /**
     * DEFAULT clears the info icon on every entry. The other types switch the icon on only for
     * entries carrying the matching flag and leave the rest untouched.
     */
    private ArrayList<PublicHolidayEvent> changeShowIconVisible(ArrayList<PublicHolidayEvent> pHolidayData) {
        for (PublicHolidayEvent holidayEvent : pHolidayData) {
            switch (sortType) {
                case DEFAULT:
                    holidayEvent.setShowInfoIcon(false);
                    break;
                case PUBLICHOLIDAY:
                    if (holidayEvent.isPublicHoliday) holidayEvent.setShowInfoIcon(true);
                    break;
                case YATYARZA:
                    if (holidayEvent.isYatyarza) holidayEvent.setShowInfoIcon(true);
                    break;
                case PYATHADA:
                    if (holidayEvent.isPyathada) holidayEvent.setShowInfoIcon(true);
                    break;
                case SABBATH:
                    if (holidayEvent.isSabbath) holidayEvent.setShowInfoIcon(true);
                    break;
                case SABBATHEVE:
                    if (holidayEvent.isSabbathEve) holidayEvent.setShowInfoIcon(true);
                    break;
                case RAHU:
                    if (holidayEvent.isRahu) holidayEvent.setShowInfoIcon(true);
                    break;
                case NEWMOON:
                    if (holidayEvent.isNewMoon) holidayEvent.setShowInfoIcon(true);
                    break;
                case FULLMOON:
                    if (holidayEvent.isFullMoon) holidayEvent.setShowInfoIcon(true);
                    break;
                default:
            }
        }
        return pHolidayData;
    }

    /**
     * Concatenates the day, the one-based month and the year with no separators; for example, day
     * 5 in month index 2 gives "53" followed by the year digits.
     */
    private String getTodayTitleString() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))
                .concat(String.valueOf(calendar.get(Calendar.MONTH) + 1))
                .concat(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    /**
     * Finds today's position with indexOf on a probe built from today's title string. The match
     * therefore depends on how PublicHolidayEvent equality compares this probe with the stored
     * entries.
     */
    private ArrayList<PublicHolidayEvent> reArrangeForToday(ArrayList<PublicHolidayEvent> holidayEvents) {
        PublicHolidayEvent nEvent = new PublicHolidayEvent(getTodayTitleString(), tempYear, tempMonth, 1, 1L, false);
        int index = holidayEvents.indexOf(nEvent);
        // A day with no notable entry is not in the list (about one day in nine); the sorted list
        // is then kept as it is.
        if (index < 0) {
            return holidayEvents;
        }

        ArrayList<PublicHolidayEvent> nHolidayEvents;
        // For [a, b, T, c] with T at index 2, DEFAULT rotates the list to [T, c, a, b], keeping
        // the dates from today onward in sequence. Other sort types give [T, a, b, c], moving only
        // today's entry to the front.
        if (sortType == PublicHolidayEvent.SortType.DEFAULT) {
            List<PublicHolidayEvent> head = holidayEvents.subList(index, holidayEvents.size());
            List<PublicHolidayEvent> tail = holidayEvents.subList(0, index);
            nHolidayEvents = new ArrayList<>(head);
            nHolidayEvents.addAll(tail);
        } else {
            List<PublicHolidayEvent> head = holidayEvents.subList(index, index + 1);
            List<PublicHolidayEvent> middle = holidayEvents.subList(0, index);
            List<PublicHolidayEvent> tail = holidayEvents.subList(index + 1, holidayEvents.size());
            nHolidayEvents = new ArrayList<>(head);
            nHolidayEvents.addAll(middle);
            nHolidayEvents.addAll(tail);
        }

        return nHolidayEvents;
    }

    /**
     * Ignores empty strings. Otherwise it finds the day's existing entry by indexOf, using a probe
     * with the same title and date, and appends the text to it; if there is none, it creates,
     * flags and adds a new entry. When isOther is true the flag is skipped but the text is still
     * added.
     */
    private void setDataToArray(String title, String vHoliday, int year, int month, int day, long timeLong,
                                PublicHolidayEvent.SortType type, boolean isOther) {
        if (!vHoliday.isEmpty()) {
            PublicHolidayEvent pEvent = new PublicHolidayEvent(title, year, month, day, timeLong, false);
            pEvent.isToday = Utils.isTodayDate(year, month, day);
            int index = pHolidayData.indexOf(pEvent);
            if (index >= 0) {
                pEvent = pHolidayData.get(index);
                if (!isOther) {
                    pEvent = assignSortType(pEvent, type);
                }
                pEvent.holidays.add(vHoliday);
            } else {
                if (!isOther) {
                    pEvent = assignSortType(pEvent, type);
                }
                pEvent.holidays.add(vHoliday);
                pHolidayData.add(pEvent);
            }
        }
    }

    /**
     * Sets the boolean that matches the type and returns the same object; DEFAULT sets nothing.
     * Flags accumulate, so one day can be both a public holiday and a full moon.
     */
    private PublicHolidayEvent assignSortType(PublicHolidayEvent pEvent, PublicHolidayEvent.SortType type) {
        if (type == PublicHolidayEvent.SortType.PUBLICHOLIDAY) {
            pEvent.isPublicHoliday = true;
        } else if (type == PublicHolidayEvent.SortType.SABBATH) {
            pEvent.isSabbath = true;
        } else if (type == PublicHolidayEvent.SortType.SABBATHEVE) {
            pEvent.isSabbathEve = true;
        } else if (type == PublicHolidayEvent.SortType.YATYARZA) {
            pEvent.isYatyarza = true;
        } else if (type == PublicHolidayEvent.SortType.PYATHADA) {
            pEvent.isPyathada = true;
        } else if (type == PublicHolidayEvent.SortType.RAHU) {
            pEvent.isRahu = true;
        } else if (type == PublicHolidayEvent.SortType.FULLMOON) {
            pEvent.isFullMoon = true;
        } else if (type == PublicHolidayEvent.SortType.NEWMOON) {
            pEvent.isNewMoon = true;
        }
        return pEvent;
    }

}
