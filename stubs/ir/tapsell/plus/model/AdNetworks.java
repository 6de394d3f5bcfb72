// Stand-in for Tapsell Plus: the ad networks initialized.
package ir.tapsell.plus.model;

public class AdNetworks {
}
