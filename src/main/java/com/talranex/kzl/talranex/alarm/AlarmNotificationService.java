/*
 * Turns an alarm broadcast into a status-bar notification. AlarmReceiver forwards its intent here
 * with a notification ID, title and note. onHandleIntent reads them on the IntentService worker
 * thread and fetches the NotificationManager; sendNotification then builds and posts the
 * notification. Last, the wake lock taken when the receiver started this service is released.
 */
package com.talranex.kzl.talranex.alarm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.talranex.kzl.talranex.ActivityMain;
import com.talranex.kzl.talranex.R;

public class AlarmNotificationService extends IntentService {
    /**
     * Set in onHandleIntent just before sendNotification runs, and sendNotification relies on it
     * having been assigned first.
     */
    private NotificationManager alarmNotificationManager;

    public AlarmNotificationService() {
        super("AlarmNotificationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras nothing is posted, but the wake lock is still released below.
        if(extras !=null) {
            //create a notification manager
            alarmNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            // getInt gives 0 when the key is absent. Posting with an ID already in use replaces
            // that notification.
            int notiID = extras.getInt(AlarmReceiver.EVENT_NOTI_ID);
            String title = extras.getString(AlarmReceiver.EVENT_TITLE);
            String note = extras.getString(AlarmReceiver.EVENT_NOTE);
            sendNotification(notiID,title,note);
        }
        // AlarmReceiver started this service wakefully: let the wake lock go
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }


    private void sendNotification(int notifyID, String title,String note) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // that opens ActivityMain.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, ActivityMain.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder alarmNotificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title).setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(note))
                .setContentText(note)
                .setAutoCancel(true);


        //set default sound
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        alarmNotificationBuilder.setSound(alarmSound);
        alarmNotificationBuilder.setContentIntent(contentIntent);
        alarmNotificationManager.notify(notifyID, alarmNotificationBuilder.build());
    }
}
