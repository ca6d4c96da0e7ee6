package util.codec;

public class ActivationRequest
{
    @FJ( b = "activationCode" )
    public String activationCode;
    
    @FJ( b = "pushNotificationToken" )
    public String pushNotificationToken;
    
    @FJ( b = "deviceInformation" )
    public DeviceInformation deviceInformation;
}
