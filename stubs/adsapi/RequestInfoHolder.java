// Stand-in for the Google Mobile Ads SDK's holder of the request info sent with a load. Not the real SDK.
package adsapi;

public class RequestInfoHolder {

    private final String requestInfo;

    public RequestInfoHolder(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getRequestInfo() {
        return requestInfo;
    }
}
