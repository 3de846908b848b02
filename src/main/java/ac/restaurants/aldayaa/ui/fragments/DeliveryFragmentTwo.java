package ac.restaurants.aldayaa.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Card payment: the page that CyberSourceWebViewActivity opens, which returns the last segment
 * of the URL it ends on under Constants.NAME (receipt, canceled or declined).
 */
public class DeliveryFragmentTwo extends Fragment {
    public static String cyberSourceUrl;
}
