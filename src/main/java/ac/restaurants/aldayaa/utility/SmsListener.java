/*
 * Callback through which SmsReceiver hands on the body text of incoming SMS.
 */
package ac.restaurants.aldayaa.utility;

public interface SmsListener {
    void messageReceived(String messageText);
}
