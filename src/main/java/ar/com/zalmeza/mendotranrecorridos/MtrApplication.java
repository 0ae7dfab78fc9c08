/*
 * Registers the "default" notification channel when the process starts, so notifications about
 * data updates have a channel to post to. Channels exist only from Android 8.0 (API 26), so on
 * older versions the method returns without doing anything.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class MtrApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initChannels( this );
    }

    public void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("default",
                "Actualizacion de datos",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Avisos sobre actualizacion de recorridos");
        // Creating a channel that already exists does not create a duplicate, so running this on
        // every start is fine.
        notificationManager.createNotificationChannel(channel);
    }
}
