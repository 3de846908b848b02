/*
 * Order request whose nested static PaymentMethod carries just one payment method code string.
 */
package ac.restaurants.aldayaa.model.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReqPlaceOrder {
    private PaymentMethod paymentMethod;

    @Getter
    @Setter
    public static class PaymentMethod {
        private String method;
    }
}
