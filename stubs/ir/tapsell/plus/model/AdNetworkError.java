// Stand-in for Tapsell Plus: an error report.
package ir.tapsell.plus.model;

public class AdNetworkError {
}
