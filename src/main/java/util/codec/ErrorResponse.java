package util.codec;

/**
 * A standard response containing a field for an error and description.
 */
public class ErrorResponse {

    @JsonKey(name = "error")
    public String error;

    @JsonKey(name = "description")
    public String description;

}
