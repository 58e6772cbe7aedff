/*
 * Routes the widget's own broadcasts to a fresh ShweDailyWidget, whose methods move the shared
 * WidgetDate and redraw every widget instance. A broadcast with no action, or with an action
 * outside the four, does nothing.
 */
package com.talranex.kzl.talranex.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShweWidgetBroadcast extends BroadcastReceiver implements ImpWidgetGlobal {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // A new provider per broadcast still works because the date lives in WidgetDate and
            // settings are reloaded on each redraw.
            ShweDailyWidget shweWidgetDaily = new ShweDailyWidget();
            switch (action) {
                case WIDGET_UPDATE_ACTION:
                    shweWidgetDaily.setChangeWidgetValue(context);
                    break;
                case WIDGET_TODAY_ACTION:
                    shweWidgetDaily.setTodayWidgetAction(context);
                    break;
                case WIDGET_NEXT_ACTION:
                    shweWidgetDaily.setNextDayWidgetAction(context, intent);
                    break;
                case WIDGET_PREVIOUS_ACTION:
                    shweWidgetDaily.setPreviousDayWidgetAction(context, intent);
                    break;
            }
        }
    }
}
