// Stand-in for the Myket billing client: a paid product.
package ir.myket.billingclient.util;

public class Purchase {
}
