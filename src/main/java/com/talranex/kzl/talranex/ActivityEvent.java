/*
 * Lets the user create, edit or delete one calendar event: onCreate reads the intent to choose new
 * or edit mode, wires the views, then fills the form either with defaults or from the passed
 * AppEvent. Pickers and dialogs write into the selection fields (reminder index, repeat flags,
 * color index, start and end millis), and getUserInputEventObject turns those fields into an
 * AppEvent when the menu's save or update item is chosen. Save, update and delete all go through
 * the DataStoreFormat helper and close the activity from its completion callback. The views must
 * be bound before either setup method runs, because both write into the buttons.
 */
package com.talranex.kzl.talranex;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talranex.kzl.talranex.apps.ImpGlobals;
import com.talranex.kzl.talranex.apps.TalraNex;
import com.talranex.kzl.talranex.apps.Utils;
import com.talranex.kzl.talranex.dao.DataHelperEvent;
import com.talranex.kzl.talranex.dao.DataStoreFormat;
import com.talranex.kzl.talranex.dao.OnEventProcessListener;
import com.talranex.kzl.talranex.utils.AppEvent;
import com.talranex.kzl.talranex.utils.AppSetting;
import com.talranex.kzl.talranex.views.CircularColorView;
import com.talranex.kzl.talranex.views.DatePickerFragment;
import com.talranex.kzl.talranex.views.OnPickerFragmentListener;
import com.talranex.kzl.talranex.views.TimePickerFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ActivityEvent extends AppCompatActivity implements OnClickListener, OnPickerFragmentListener, ImpGlobals {

	private TalraNex talraNex = TalraNex.getInstance();
	/**
	 * arrayRepeat and arrayRepeatShort are read by the same index as selectRepeat and
	 * arrayRepeatValue, so the repeat resource arrays must keep the same order and seven entries.
	 */
	private String[] arrayReminder, arrayRepeat, arrayRepeatShort;
	private EditText edtTitle, edtNote;
	private Button btnEventStartDate, btnEventEndDate, btnEventStartTime, btnEventEndTime, btnRepeat, btnEventReminder, btnEventColor, btnDelete;
	private AppSetting shweSetting;
	/**
	 * One flag per repeat choice, all off at first; the multi-choice dialog reads and writes this
	 * array directly.
	 */
	private boolean[] selectRepeat = new boolean[] { false, false, false, false, false, false, false };
	/**
	 * Snapshot of selectRepeat taken at setup and on each OK, so Cancel in the repeat dialog can
	 * roll back the ticks made since then.
	 */
	private boolean[] tempRepeat;
	/**
	 * Comma-joined numeric repeat values from arrayRepeatValue, such as "v1,v3", or empty when
	 * nothing repeats; saved as-is on the event.
	 */
	private String selectRepeatString = "";
	/**
	 * Twelve swatch view ids whose positions match the indices of CircularColorView.eventColors.
	 */
	private Integer[] indicatorViewIds = new Integer[] { R.id.indicatorColor1, R.id.indicatorColor2, R.id.indicatorColor3, R.id.indicatorColor4, R.id.indicatorColor5, R.id.indicatorColor6, R.id.indicatorColor7, R.id.indicatorColor8, R.id.indicatorColor9, R.id.indicatorColor10, R.id.indicatorColor11, R.id.indicatorColor12 };
	/**
	 * tempEventColorIndex follows the swatch tapped in the open color dialog; selectEventColor
	 * changes only on OK and is what gets saved.
	 */
	private int tempEventColorIndex = 0, selectEventColor = 0;
	private int selectReminder = 0;
	/**
	 * Static, so these values are shared by every instance of the activity; setEventDateTimeData
	 * and the pickers keep them up to date.
	 */
	private static long eventStartDateTime = 0L, eventEndDateTime = 0L;
	private boolean isNewEvent = false;
	/**
	 * Set only in edit mode, from the event passed in; update and delete use it to find the stored
	 * event.
	 */
	private String oldEventId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is in place when the layout is inflated.
		this.setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_event);
		this.setTitle("");

		AppEvent oAppEvent = null;
		if (getIntent() != null) {
			TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
			// A missing TAG_NEW_EVENT extra counts as edit mode, which then expects a serialized
			// AppEvent under TAG_UPDATE_EVENT.
			isNewEvent = getIntent().getBooleanExtra(IS_NEW_EVENT, false);
			txtToolbarTitle.setText("New Event");
			if (!isNewEvent) {
				txtToolbarTitle.setText("Edit Event");
				oAppEvent = (AppEvent) getIntent().getSerializableExtra(OLD_EVENT);
			}
		}
		findViewById(R.id.btnBackKey).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Load Constant Value
		arrayReminder = getResources().getStringArray(R.array.arrayReminder);
		arrayRepeat = getResources().getStringArray(R.array.arrayRepeat);
		arrayRepeatShort = getResources().getStringArray(R.array.arrayRepeatShort);
		shweSetting = talraNex.getShweSetting();

		assignToolbarColor();
		assignComponentAndAction();

		// In edit mode with no event in the intent, neither setup runs, so the buttons keep their
		// layout text.
		if (isNewEvent) {
			setupForNewData();
		} else {
			if (oAppEvent != null) setupForOldData(oAppEvent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The two menus supply different item ids, id_menu_save or id_menu_update, and
		// onOptionsItemSelected routes on those.
		int menuId = (isNewEvent) ? R.menu.menu_new_event : R.menu.menu_update_event;
		getMenuInflater().inflate(menuId, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bStatus = true;
		// The keyboard is hidden before any item is handled, so an open editor does not stay up
		// over the next screen.
		Utils.hideInputSoftWindow(ActivityEvent.this);
		switch (item.getItemId()) {
			case R.id.id_menu_save:
				saveEvent();
				break;
			case R.id.id_menu_update:
				updateEvent();
				break;
			default:
				bStatus = super.onOptionsItemSelected(item);
				break;
		}
		return bStatus;
	}

	private void updateEvent() {
		// Locking on the class object lets only one save, update or delete block run at a time
		// across all instances in the process.
		synchronized (ActivityEvent.class) {
			DataHelperEvent dataStoreHelper = DataStoreFormat.getInstance(this);
			AppEvent vEvent = getUserInputEventObject();
			// The form builds a fresh event, so the stored id and its hash code (the alarm's request
			// code) are put back here for the helper to match the record being replaced.
			vEvent.setEventId(oldEventId);
			vEvent.setEventIdHashCode(oldEventId.hashCode());
			dataStoreHelper.updateEvent(this, vEvent, new OnEventProcessListener() {
				@Override
				public void onEventProcessDone(PROCESS_TYPE processType, String eventId) {
					ActivityEvent.this.finish();
				}
			});
		}
	}

	private void deleteEvent() {
		synchronized (ActivityEvent.class) {
			DataHelperEvent dataStoreHelper = DataStoreFormat.getInstance(this);
			dataStoreHelper.deleteEvent(this, oldEventId, new OnEventProcessListener() {
				@Override
				public void onEventProcessDone(PROCESS_TYPE processType, String eventId) {
					ActivityEvent.this.finish();
				}
			});
		}
	}

	/**
	 * The event is stored with a newly generated id and that id's String hash code.
	 */
	private void saveEvent() {
		synchronized (ActivityEvent.class) {
			String sUId;
			int nEventIdHashCode;
			DataHelperEvent dataStoreHelper = DataStoreFormat.getInstance(this);
			// Keeps drawing random UUIDs until checkEventId returns false for one; that is the id
			// used, and its hashCode is stored with it.
			do {
				sUId = UUID.randomUUID().toString();
				nEventIdHashCode = sUId.hashCode();
				boolean bCheck = dataStoreHelper.checkEventId(sUId);
				if (!bCheck) break;
			} while (true);
			AppEvent appEvent = getUserInputEventObject();
			appEvent.setEventId(sUId);
			appEvent.setEventIdHashCode(nEventIdHashCode);
			dataStoreHelper.addEvent(this, appEvent, new OnEventProcessListener() {
				@Override
				public void onEventProcessDone(PROCESS_TYPE processType, String eventId) {
					ActivityEvent.this.finish();
				}
			});
		}
	}

	private AppEvent getUserInputEventObject() {
		AppEvent appEvent = new AppEvent();
		// An empty title or note is stored as "New Event" or "Note", never as an empty string.
		appEvent.setEventTitle((edtTitle.getText().toString().isEmpty()) ? "New Event" : edtTitle.getText().toString());
		appEvent.setEventNote((edtNote.getText().toString().isEmpty()) ? "Note" : edtNote.getText().toString());
		// eventColors entries are passed to ContextCompat.getColor elsewhere, so this stores a
		// color resource id, not an ARGB value.
		appEvent.setEventColor(CircularColorView.eventColors[selectEventColor]);
		// Put Reminder
		selectReminder = (selectReminder < 0) ? 0 : selectReminder;
		appEvent.setEventReminder(arrayReminderValue[selectReminder]);
		// Put Repeat
		appEvent.setEventRepeat(selectRepeatString);
		appEvent.setStartDateTime(eventStartDateTime);
		appEvent.setEndDateTime(eventEndDateTime);

		Calendar c = Calendar.getInstance();
		// Setup for Start Date
		c.clear();
		c.setTimeInMillis(eventStartDateTime);
		appEvent.setStartDay(c.get(Calendar.DAY_OF_MONTH));
		appEvent.setStartMonth(c.get(Calendar.MONTH));
		appEvent.setStartYear(c.get(Calendar.YEAR));
		// Setup for End Date
		c.clear();
		c.setTimeInMillis(eventEndDateTime);
		appEvent.setEndDay(c.get(Calendar.DAY_OF_MONTH));
		appEvent.setEndMonth(c.get(Calendar.MONTH));
		appEvent.setEndYear(c.get(Calendar.YEAR));
		return appEvent;
	}

	private void assignToolbarColor() {
		// Setup toolbar color
		Toolbar toolbar = findViewById(R.id.toolbar);
		// The toolbar takes its color from the current theme in the app settings before it becomes
		// the action bar.
		toolbar.setBackgroundColor(shweSetting.getTheme().getBackgroundToolbarColor());
		setSupportActionBar(toolbar);
	}

	private void assignComponentAndAction() {
		edtTitle = findViewById(R.id.edtEventTitle);
		edtNote = findViewById(R.id.edtEventNote);

		btnDelete = findViewById(R.id.btnDelete);
		// The delete button is only listened to in edit mode; for a new event there is nothing
		// stored to delete, so it is hidden.
		if (!isNewEvent) {
			btnDelete.setOnClickListener(this);
		} else {
			btnDelete.setVisibility(View.GONE);
		}

		btnRepeat = findViewById(R.id.btnRepeat);
		btnRepeat.setOnClickListener(this);
		// Attach with Date Time
		btnEventStartDate = findViewById(R.id.btnStartDate);
		btnEventStartDate.setOnClickListener(this);
		btnEventEndDate = findViewById(R.id.btnEndDate);
		btnEventEndDate.setOnClickListener(this);
		btnEventStartTime = findViewById(R.id.btnStartTime);
		btnEventStartTime.setOnClickListener(this);
		btnEventEndTime = findViewById(R.id.btnEndTime);
		btnEventEndTime.setOnClickListener(this);

		btnEventReminder = findViewById(R.id.btnEventReminder);
		btnEventReminder.setOnClickListener(this);
		btnEventColor = findViewById(R.id.btnEventColor);
		btnEventColor.setOnClickListener(this);
	}

	private void setupForOldData(AppEvent appEvent) {
		oldEventId = appEvent.getEventId();
		//Load Title
		edtTitle.setText(appEvent.getEventTitle());
		//Load Note
		edtNote.setText(appEvent.getEventNote());
		// Load Reminder
		List reminder = Arrays.asList(arrayReminderValue);
		// The saved reminder value is mapped back to its index in arrayReminderValue, which is the
		// same index used for the arrayReminder label.
		this.selectReminder = reminder.indexOf(appEvent.getEventReminder());
		btnEventReminder.setText(this.arrayReminder[this.selectReminder]);
		// Load Repeat
		String repeat = appEvent.getEventRepeat();
		if (!repeat.isEmpty()) {
			selectRepeatString = repeat;
			// The stored form is comma-joined numeric values; each is parsed and looked up in
			// arrayRepeatValue to find its flag and short label. For example "v1,v3" sets flags 1
			// and 3 and shows "short1,short3".
			String[] oRepeat = repeat.split(",");
			List arValue = Arrays.asList(arrayRepeatValue);
			String srtResult = "";
			for (String value : oRepeat) {
				int index = arValue.indexOf(Integer.valueOf(value));
				selectRepeat[index] = true;
				srtResult = srtResult.concat(arrayRepeatShort[index]).concat(",");
			}
			// Seven values means every day is ticked; otherwise the trailing comma left by the
			// loop is cut off.
			if (oRepeat.length == 7) {
				srtResult = "Every day";
			} else if (!srtResult.isEmpty()) {
				srtResult = srtResult.substring(0, srtResult.length() - 1);
			} else {
				srtResult = "Never";
			}
			btnRepeat.setText(srtResult);
		} else {
			btnRepeat.setText(this.getString(R.string.str_never));
		}
		// Load Color
		selectEventColor = tempEventColorIndex = CircularColorView.getEventColorIndex(appEvent.getEventColor());
		btnEventColor.setBackgroundColor(ContextCompat.getColor(this, CircularColorView.eventColors[selectEventColor]));
		// Setup for Date Time
		setEventDateTimeData(appEvent.getStartDateTime(), true);
		setEventDateTimeData(appEvent.getEndDateTime(), false);

		// Keep a copy of the repeat selection to restore on cancel
		tempRepeat = selectRepeat.clone();
	}

	private void setupForNewData() {
		// Snapshot of the all-off flags for the repeat dialog's Cancel.
		tempRepeat = selectRepeat.clone();
		Calendar calendar = Calendar.getInstance();

		// Start now, end 30 minutes later
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
		eventStartDateTime = calendar.getTimeInMillis();
		setEventDateTimeData(eventStartDateTime, true);
		// Calendar is lenient, so a minute past 59 rolls over: at 10:45 the minute becomes 75 and
		// the end is 11:15, crossing midnight into the next day when needed.
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) + 30);
		eventEndDateTime = calendar.getTimeInMillis();
		setEventDateTimeData(eventEndDateTime, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnDelete:
				deleteEvent();
				break;

			case R.id.btnStartDate:
			case R.id.btnEndDate:
				// The flag says which end is being edited, and both current bounds go to the
				// picker; the chosen value comes back through setEventDateTimeData.
				DatePickerFragment mDatePicker = (DatePickerFragment) DatePickerFragment.newInstance(v.getId() == R.id.btnStartDate ? true : false, eventEndDateTime, eventStartDateTime, this);
				mDatePicker.show(getFragmentManager(), "Select date");
				break;

			case R.id.btnStartTime:
			case R.id.btnEndTime:
				TimePickerFragment mTimePicker = (TimePickerFragment) TimePickerFragment.newInstance(v.getId() == R.id.btnStartTime ? true : false, eventEndDateTime, eventStartDateTime, this);
				mTimePicker.show(getFragmentManager(), "Select time");
				break;

			case R.id.btnEventColor:
				showEventColorDialog();
				break;
			case R.id.btnEventReminder:
				showEventReminderDialog();
				break;
			case R.id.btnRepeat:
				showEventRepeatDialog();
				break;
			default:
				break;
		}
	}

	@Override
	public void setEventDateTimeData(long dateValue, boolean isEventStart) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateValue);

		int year = c.get(Calendar.YEAR);
		String month = DateFormatSymbols.getInstance().getShortMonths()[c.get(Calendar.MONTH)];
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hr = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		// Builds "day/Mon/year"; the day is digits, so indexOf finds the month name just after it,
		// e.g. day 7 gives fIndex 2, and that span is drawn red.
		String strDate = String.valueOf(day).concat("/").concat(month).concat("/").concat(String.valueOf(year));
		int fIndex = strDate.indexOf(month);
		Spannable span = new SpannableString(strDate);
		span.setSpan(new ForegroundColorSpan(Color.RED), fIndex, fIndex + month.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (isEventStart) {
			eventStartDateTime = dateValue;
			btnEventStartDate.setText(span);
			// The minute keeps two digits, so 9:05 shows as "9:05".
			btnEventStartTime.setText(String.format(Locale.US, "%d:%02d", hr, minute));
		} else {
			eventEndDateTime = dateValue;
			btnEventEndDate.setText(span);
			btnEventEndTime.setText(String.format(Locale.US, "%d:%02d", hr, minute));
		}
	}

	private void showEventReminderDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
		builder.setTitle(R.string.dia_title_language);
		builder.setCancelable(false);

		// The index changes as soon as a row is tapped, before OK or Cancel is pressed.
		builder.setSingleChoiceItems(arrayReminder, selectReminder, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectReminder = which;
			}
		});

		String positiveText = getString(android.R.string.ok);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK only needs to refresh the label, since selectReminder already holds the
				// tapped row.
				btnEventReminder.setText(arrayReminder[selectReminder]);
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel recovers the previous choice by finding the button's current label in
				// arrayReminder; if the label is not one of them, the tapped index stays.
				List<String> listReminder = Arrays.asList(arrayReminder);
				int index = listReminder.indexOf(((Button) findViewById(R.id.btnEventReminder)).getText().toString());
				selectReminder = (index < 0) ? selectReminder : index;
				dialog.dismiss();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void showEventRepeatDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
		builder.setTitle(R.string.dia_title_language);
		builder.setCancelable(false);

		// The dialog shows and edits selectRepeat itself, so every tick lands in that array right
		// away.
		builder.setMultiChoiceItems(arrayRepeat, selectRepeat, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				selectRepeat[which] = isChecked;
			}
		});

		String positiveText = getString(android.R.string.ok);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The confirmed flags become the new rollback point, then the loop builds the
				// short label list and the numeric list together. With flags 1 and 3 set, value is
				// "short1,short3," and numValue is "v1,v3,", each trimmed below.
				tempRepeat = selectRepeat.clone();
				int index = 0, total = 0;
				String value = "", numValue = "";
				for (boolean checked : selectRepeat) {
					if (checked) {
						value = value.concat(arrayRepeatShort[index]).concat(",");
						numValue = numValue.concat(String.valueOf(arrayRepeatValue[index])).concat(",");
						total++;
					}
					index++;
				}
				if (numValue.length() > 0) {
					selectRepeatString = numValue.substring(0, numValue.length() - 1);
				} else {
					selectRepeatString = "";
				}

				// All seven ticked shows one label for every day, none shows "Never", and
				// otherwise the trailing comma is dropped.
				if (total == selectRepeat.length) {
					value = "Everyday";
				} else if (total == 0) {
					value = "Never";
				} else {
					value = value.substring(0, value.length() - 1);
				}
				btnRepeat.setText(value);
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A copy is taken, so later ticks do not change the saved snapshot.
				selectRepeat = tempRepeat.clone();
				dialog.dismiss();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void showEventColorDialog() {
		View view = getLayoutInflater().inflate(R.layout.layout_dialog_color, null);
		tempEventColorIndex = selectEventColor; // a swatch tapped before a Cancel is not pending

		int index = 0;
		// Each swatch gets a click handler and is drawn plain, except the one at selectEventColor,
		// which is drawn with the white marker.
		for (int vId : indicatorViewIds) {
			CircularColorView circularColorView = view.findViewById(vId);
			circularColorView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CircularColorView cView = (CircularColorView) v;
					List vIds = Arrays.asList(indicatorViewIds);
					// The swatch's position in indicatorViewIds gives its index into eventColors.
					int vIndex = vIds.indexOf(v.getId());
					if (vIndex >= 0) {
						// The swatch marked before is redrawn plain, the tapped one is drawn
						// marked, and its index becomes the pending choice.
						CircularColorView oCView = view.findViewById(indicatorViewIds[tempEventColorIndex]);
						oCView.setUpBgView(true, CircularColorView.eventColors[tempEventColorIndex]);
						cView.setUpBgView(true, CircularColorView.eventColors[vIndex], vIndex, android.R.color.white);
						tempEventColorIndex = vIndex;
					}
				}
			});
			if (index == selectEventColor) {
				circularColorView.setUpBgView(true, CircularColorView.eventColors[index], selectEventColor, android.R.color.white);
			} else {
				circularColorView.setUpBgView(true, CircularColorView.eventColors[index]);
			}
			index++;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ShweTitleDialog);
		builder.setTitle(R.string.str_select_color);
		builder.setView(view);
		builder.setCancelable(false);

		String positiveText = getString(android.R.string.ok);
		builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only OK commits the pending index and paints the color button with that resource
				// color.
				selectEventColor = tempEventColorIndex;
				btnEventColor.setBackgroundColor(ContextCompat.getColor(ActivityEvent.this, CircularColorView.eventColors[selectEventColor]));
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
}
