/*
 * Declares reading, first saving and updating of one AppSetting record looked up by id.
 */
package com.talranex.kzl.talranex.dao;

import com.talranex.kzl.talranex.utils.AppSetting;

public interface DataHelperSetting {

    AppSetting getSetting(int defaultAppSettingId);

    void setSetting(AppSetting mAppSetting);

    void updateSetting(AppSetting mAppSetting);

}
