/*
 * Turns prayer alarm broadcasts into notifications. onReceive reads the prayer index, id, title,
 * text and iqamah flag from the intent. If no index is given, it derives one from the prayer name
 * in the title, then filters by the stored iqamah preferences. generateExpireNotification picks a
 * channel and sound from that prayer's adhan setting, adds a tap action that opens the app and a
 * Dismiss action handled by BigTextIntentService, and posts the result under the parsed id.
 */
package com.garmemex.kindwoodapp.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.home.view.HomeActivity;
import com.garmemex.kindwoodapp.persistent.prefs.IcaPreferences;
import com.garmemex.kindwoodapp.persistent.prefs.PrayerAlarmSetting;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * This is the extra key under which the notification id travels to BigTextIntentService, which
     * cancels the notification with that id.
     */
    public static String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    /**
     * These are prayer indices in day order. The same values arrive in the whichPrayer extra and
     * select which per-prayer preference getters apply.
     */
    public static final int FAJR = 0;
    public static final int DUHR = 1;
    public static final int ASR = 2;
    public static final int MAGHRIB = 3;
    public static final int ISHA = 4;
    /**
     * Every gating and sound decision below queries this object again rather than keeping values
     * from earlier reads.
     */
    private IcaPreferences preferences = new IcaPreferences();

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("Alarm Manager", "Notification Recieved");


        // -1 marks a missing extra. It is then replaced from the title below; if it stays -1, no
        // notification is shown.
        int whichPrayer = intent.getIntExtra("whichPrayer", -1);
        // The id arrives as a string and must parse as an int, because it becomes both the
        // notification id and the dismiss target.
        String id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        boolean isIqamah = intent.getBooleanExtra("isIqamah", false);
        Log.d("Alarm Manager","received id : "+id);
        // The checks run in the order Fajr, Duhr, Asr, Maghrib, Isha, and each later check runs
        // only while the index is still -1, so the first name found wins. For example, a title
        // containing both "Asr" and "Isha" maps to ASR.
        if (whichPrayer == -1) {

            // No prayer index passed, derive it from the title
            if (title.contains("Fajr")) {
                whichPrayer = FAJR;
            } else
                whichPrayer = -1;
            if (whichPrayer == -1) {
                if (title.contains("Duhr")) {
                    whichPrayer = DUHR;
                } else {
                    whichPrayer = -1;
                }
            }
            if (whichPrayer == -1) {
                if (title.contains("Asr")) {
                    whichPrayer = ASR;
                } else {
                    whichPrayer = -1;
                }
            }
            if (whichPrayer == -1) {
                if (title.contains("Maghrib")) {
                    whichPrayer = MAGHRIB;
                } else {
                    whichPrayer = -1;
                }
            }

            if (whichPrayer == -1) {
                if (title.contains("Isha")) {
                    whichPrayer = ISHA;
                } else {
                    whichPrayer = -1;
                }
            }
        }
        // Nothing is shown without an id or while the iqamah notification preference is off, and
        // this gate applies to adhan alerts as well as iqamah ones.
        if (id != null && (preferences.getIqamaNotificationEnabled())) {
            // Iqamah alerts also need that prayer's own iqamah setting. Adhan alerts pass for any
            // of the five prayers. An index still at -1 matches no term, so such a broadcast is
            // dropped.
            boolean shouldRenderNotification = ((whichPrayer == FAJR && preferences.getFajrIqamaSetting() && isIqamah) ||
                    (whichPrayer == DUHR && preferences.getDuhrIqamaSetting() && isIqamah) ||
                    (whichPrayer == ASR && preferences.getAsrIqamaSetting() && isIqamah) ||
                    (whichPrayer == MAGHRIB && preferences.getMaghribIqamaSetting() && isIqamah) ||
                    (whichPrayer == ISHA && preferences.getIshaIqamaSetting() && isIqamah) ||
                    (whichPrayer == FAJR && !isIqamah) ||
                    (whichPrayer == DUHR && !isIqamah) ||
                    (whichPrayer == ASR && !isIqamah) ||
                    (whichPrayer == MAGHRIB && !isIqamah) ||
                    (whichPrayer == ISHA && !isIqamah));
            if (shouldRenderNotification) {
                generateExpireNotification(
                        Integer.parseInt(id),
                        title,
                        desc,
                        whichPrayer,
                        isIqamah);
            }
        }


    }

    /**
     * Builds and posts one notification. On Android O and later, sound and importance belong to
     * the channel, so a channel id is chosen from the adhan setting and the channel is created
     * before building. Older versions instead rely on the builder's own sound settings, which are
     * set near the end.
     */
    private void generateExpireNotification(
            int id,
            String title,
            String desc,
            int whichPrayer,
            boolean isIqamah
    ) {
        NotificationChannel channel;
        // This fallback channel id is used as-is below Android O. On O and later it is overwritten
        // with the chosen channel id.
        String channelID = isIqamah ? "iqamah_channel" :
                "no_sound_channel";
        int importance;
        // Tapping the notification opens HomeActivity. CLEAR_TOP brings an existing instance
        // forward and closes any activities above it.
        Intent intent1 = new Intent(ContextService.getInstance().getContext().getApplicationContext(), HomeActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager = (NotificationManager) ContextService.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification,
        // which works because each one opens the same activity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(ContextService.getInstance().getContext().getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        // NotificationChannel exists only from API 26, so channel selection happens only inside
        // this branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = isIqamah ? "iqamah_channel" :
                    "no_sound_channel";
            if (!isIqamah) {
                // The channel id encodes the sound. A channel's sound and importance cannot be
                // changed after it is first created, so each adhan mode needs its own id to keep
                // its own sound.
                if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.DEFAULT)) {
                    channelId = "default_channel";
                    importance = NotificationManager.IMPORTANCE_MAX;
                } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN)) {
                    channelId = "short_adhan_channel";
                    importance = NotificationManager.IMPORTANCE_MAX;
                } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN)) {
                    // Fajr has its own long recording, so it also gets its own channel. Sharing
                    // long_adhan_channel would keep whichever sound that channel was first created
                    // with.
                    channelId = whichPrayer == FAJR ? "long_adhan_fajr_channel"
                            : "long_adhan_channel";
                    importance = NotificationManager.IMPORTANCE_MAX;
                } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SILENT)) {
                    // Silent keeps the no_sound_channel id and uses default importance, which is
                    // lower than the max importance used by the audible modes.
                    importance = NotificationManager.IMPORTANCE_DEFAULT;
                } else {
                    // Any other setting falls back to the default channel.
                    channelId = "default_channel";
                    importance = NotificationManager.IMPORTANCE_MAX;
                }
            } else {
                // All iqamah alerts share one channel at max importance, whatever the prayer.
                channelId = "iqamah_channel";
                importance = NotificationManager.IMPORTANCE_MAX;
            }

            channel = new NotificationChannel(channelId, "My Notifications", importance);

            channel.setDescription("Adhan Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[0]);
            channel.enableVibration(true);
            // Only the short, long and silent modes set a channel sound. The default and iqamah
            // channels keep the system's default notification sound.
            if (!isIqamah) {
                if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN)) {
                    channel.setSound(Uri.parse("android.resource://"+ContextService.getInstance().getContext().getPackageName()+"/" + R.raw.adhan_short),
                            new AudioAttributes.Builder().setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build());
                } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN)) {
                    channel.setSound(Uri.parse("android.resource://"+ContextService.getInstance().getContext().getPackageName()+"/" +
                                    (whichPrayer == FAJR ? R.raw.adhan_fajr_long : R.raw.adhan_long)),
                            new AudioAttributes.Builder().setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build());
                } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                        (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SILENT)) {
                    // A null URI removes the sound from the silent channel.
                    channel.setSound(null, null);
                }

            }

            // Calling this on an id that already exists keeps the stored sound and importance. The
            // settings above therefore take effect only the first time each channel id is created.
            notificationManager.createNotificationChannel(channel);
            // The builder must use the same id as the channel just created, or the notification
            // would be posted to the fallback id instead.
            channelID = channelId;

        }
        NotificationCompat.Builder mBuilder = null;
        // Dismiss routes through BigTextIntentService, which cancels the notification using the id
        // extra.
        Intent dismissIntent = new Intent(ContextService.getInstance().getContext(), BigTextIntentService.class);
        dismissIntent.putExtra(NOTIFICATION_KEY, id);
        // Appending the id makes each dismiss intent distinct. PendingIntents are matched on
        // action, not extras, so with request code 0 and a shared action every Dismiss would reuse
        // the first PendingIntent and cancel that first id.
        dismissIntent.setAction(BigTextIntentService.ACTION_DISMISS + id);
        PendingIntent piDismiss = PendingIntent.getService(ContextService.getInstance().getContext(), /*requestCode*/0, dismissIntent, 0);

        NotificationCompat.Action dismissAction = new NotificationCompat.Action.Builder(
                R.drawable.ic_cancel_white_48dp,
                "Dismiss", piDismiss).build();
        // The channel id is ignored below Android O.
        mBuilder = new NotificationCompat.Builder(ContextService.getInstance().getContext(), channelID);

        // The default notification ringtone set here is the pre-O sound. The branch below may
        // replace or clear it, and on O and later the channel's sound governs instead.
        mBuilder.setSmallIcon(R.drawable.notification_icon_push).setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.notification_icon_push)
                .addAction(dismissAction)
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.FLAG_INSISTENT);
        // This mirrors the channel choice for versions without channels. Silent clears the sound,
        // default adds DEFAULT_SOUND, and short and long point to the raw adhan files. Any other
        // setting keeps the ringtone set above, and iqamah alerts always add DEFAULT_SOUND.
        if (!isIqamah) {
            if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                    (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                    (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                    (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SILENT) ||
                    (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SILENT)) {
                mBuilder.setSound(null);
            } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                    (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                    (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                    (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.DEFAULT) ||
                    (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.DEFAULT)) {
                mBuilder.setDefaults(Notification.FLAG_INSISTENT | Notification.DEFAULT_SOUND);
            } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                    (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                    (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                    (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN) ||
                    (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.SHORT_ADHAN)) {
                mBuilder.setSound(Uri.parse("android.resource://"+ContextService.getInstance().getContext().getPackageName()+"/" + R.raw.adhan_short));
            } else if ((whichPrayer == FAJR && preferences.getFajrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                    (whichPrayer == DUHR && preferences.getDuhrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                    (whichPrayer == ASR && preferences.getAsrAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                    (whichPrayer == MAGHRIB && preferences.getMaghribAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN) ||
                    (whichPrayer == ISHA && preferences.getIshaAdhanSetting() == PrayerAlarmSetting.LONG_ADHAN)) {
                // This uses the same Fajr-specific long recording as the channel above, so both
                // paths play the same file.
                mBuilder.setSound(Uri.parse("android.resource://"+ContextService.getInstance().getContext().getPackageName()+"/" +
                        (whichPrayer == FAJR ? R.raw.adhan_fajr_long : R.raw.adhan_long)));
            }
        } else {
            mBuilder.setDefaults(Notification.FLAG_INSISTENT | Notification.DEFAULT_SOUND);
        }


        Notification notification = mBuilder.build();
        // A later alarm with the same id replaces this notification. Cancelling first clears the
        // old notification before the new one is posted under that id.
        notificationManager.cancel(id);
        notificationManager.notify(id, notification);

    }


}
