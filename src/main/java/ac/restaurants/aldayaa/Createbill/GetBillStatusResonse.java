/*
 * An empty public class, GetBillStatusResonse: no fields, no methods, default constructor only.
 */
package ac.restaurants.aldayaa.Createbill;

public class GetBillStatusResonse {
}
