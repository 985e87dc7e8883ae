/*
 * Gson target for a track's user, holding the "username" value.
 */
package advice.rplay.remoteplayps2.data;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("username")
    private String userName;

    public String getUserName() {
        return userName;
    }
}
