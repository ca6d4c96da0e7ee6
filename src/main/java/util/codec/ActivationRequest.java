/*
 * Request body for activation; Gson maps the activation code, push notification token and nested
 * DeviceInformation to the JSON keys named in each @SerializedName.
 */
package util.codec;

import com.google.gson.annotations.SerializedName;

public class ActivationRequest
{
    @SerializedName("activationCode")
    public String activationCode;
    
    @SerializedName("pushNotificationToken")
    public String pushNotificationToken;
    
    @SerializedName("deviceInformation")
    public DeviceInformation deviceInformation;
}
