/*
 * Broadcast receiver that forwards the body of each incoming SMS to one listener held in a static
 * field. Screens bind before they expect a message and unbind when done.
 */
package ac.restaurants.aldayaa.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Hands the text of each incoming SMS to the bound listener (the code screen).
 */
public class SmsReceiver extends BroadcastReceiver {
    /**
     * Static, so one listener serves the whole process and binding replaces any earlier one.
     */
    private static SmsListener listener;

    public static void bindListener(SmsListener smsListener) {
        listener = smsListener;
    }

    public static void unbindListener(SmsListener smsListener) {
        // Only the listener now bound is cleared, so a screen unbinding late cannot drop one bound
        // after it.
        if (listener == smsListener) {
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        // A long SMS arrives as several parts, and each part's text reaches the listener
        // separately.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            listener.messageReceived(message.getMessageBody());
        }
    }
}
