/*
 * Intent action strings shared by the widget provider and its receiver: the provider puts them on
 * pending intents, and the receiver switches on them to pick the refresh.
 */
package com.talranex.kzl.talranex.widgets;

public interface ImpWidgetGlobal {
    public final static String WIDGET_UPDATE_ACTION = "com.talranex.kzl.intent.action.UPDATE_WIDGET";
    public final static String WIDGET_TODAY_ACTION = "com.talranex.kzl.intent.action.TODAY_WDIGET";
    public final static String WIDGET_NEXT_ACTION = "com.talranex.kzl.intent.action.NEXT_WDIGET";
    public final static String WIDGET_PREVIOUS_ACTION = "com.talranex.kzl.intent.action.PREVIOUS_WDIGET";
}
