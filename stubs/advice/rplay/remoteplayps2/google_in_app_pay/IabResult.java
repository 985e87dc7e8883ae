// Stand-in for the in-app billing helper's IabResult: success or failure of a billing call, with a message.
package advice.rplay.remoteplayps2.google_in_app_pay;

public class IabResult {
    private final boolean success;
    private final String message;

    /**
     * Takes a flag; the real helper's IabResult takes a billing response code.
     */
    public IabResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
