// Stand-in for the ad SDK's error response body.
package ir.tapsell.sdk.models.responseModels;

public class DefaultErrorModel {
}
